package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it merges the app module's mapper,
 * which in turn brings in the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this mapper the app module's layouts would have no generated binding to load.
    addMapper(new com.garvora.k9charge.DataBinderMapperImpl());
  }
}
