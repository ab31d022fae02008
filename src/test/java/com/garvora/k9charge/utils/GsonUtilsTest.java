package com.garvora.k9charge.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvora.k9charge.mvvm.model.BannerModel;

import org.junit.Test;

public class GsonUtilsTest {

    @Test
    public void envelopeParsesIntoModel() {
        String body = "{\"resCode\":\"200\",\"resMsg\":\"ok\",\"success\":true,\"tracerId\":\"t1\","
                + "\"data\":[{\"id\":\"7\",\"imgPath\":\"a.png\",\"skipType\":2,"
                + "\"sysCityList\":[{\"cityCode\":\"0571\",\"name\":\"杭州\"}]}]}";
        BannerModel model = GsonUtils.json2Bean(body, BannerModel.class);
        assertTrue(model.success);
        assertEquals("7", model.data.get(0).id);
        assertEquals(2, model.data.get(0).skipType);
        assertEquals("0571", model.data.get(0).sysCityList.get(0).cityCode);
    }
}
