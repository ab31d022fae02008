/*
 * Shared constants for charger, order, payment and money-flow codes, service URLs and map
 * settings, plus helpers that style the user's location dot and pin a marker at the map centre on
 * an AMap instance. The constants are plain values, and several groups reuse the same numbers.
 */
package com.garvora.k9charge.common;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.garvora.k9charge.R;

public class Common {

    /**
     * Charger gun status codes, compared as two-digit strings rather than ints.
     */
    public static final String PLUG_IN_PROPERLY = "01";
    public static final String NOT_PROPERLY = "05";
    public static final String MALFUNCTION = "04";
    public static final String IN_THE_CHARGING = "02";
    public static final String FORBIDDEN = "03";
    public static final String OFFLINE = "00";

    /**
     * Same string as PLUG_IN_PROPERLY, so a compare on "01" cannot tell which group a value came
     * from.
     */
    public static final String ORDER_GUN_SUCCRESS = "01";


    public static final String PHONES = "phones";
    public static final int BE_CHARGING = 1;
    public static final int COMPLETED = 2;
    public static final String TIMER_LOCATION = "timer_location";
    /**
     * Order states run 1 to 5; ORDER_CLOSE and TIMEOUT_CLOSURE are both 5, so compare a value only
     * against constants of its own group.
     */
    public static final int ORDER_BE_CHARGING = 1;
    public static final int ORDER_END = 2;
    public static final int ORDER_INIT = 3;
    public static final int ORDER_LOSE = 4;
    public static final int ORDER_CLOSE = 5;
    public static final int TIMEOUT_CLOSURE = 5;
    public static final int CODE_UPDATE = 2;

    /**
     * Payment method codes 1 to 3.
     */
    public static final int WX_PAY = 1;
    public static final int ALI_PAY = 2;
    public static final int YU_E_PAY = 3;

    /**
     * Money-flow record types 1 to 5.
     */
    public static final int INVEST_MONEY = 1;
    public static final int CONSUME_MONEY = 2;
    public static final int REFUND_MONEY = 3;
    public static final int WITHDRAWAL_MONEY = 4;
    public static final int RETURN_BALANCE = 5;

    /**
     * Two standard versions coded as 1 and 2.
     */
    public static final int INTERNATIONAL_2011 = 1;
    public static final int INTERNATIONAL_2015 = 2;


    public static final int NOT_START = 3;
    public static final int END = 6;

    public static final int FAST_CHARGE = 1;
    public static final int TRICKLE_CHARGE = 2;


    public static final String TOKEN = "token";
    public static final String BASE_URL = "https://api.app-service.example/";
    /**
     * Unlike BASE_URL these URL fields are not final, so any code can reassign them at runtime.
     */
    public static String AGREEMENT_USER_URL = "https://m.app-service.example/agreement";
    public static String AGREEMENT_PRIVACY_URL = "https://m.app-service.example/userprivacy";
    public static String SIGNIN = "https://m.app-service.example/signin";
    /**
     * Ends in "id=", so callers must append the id value directly.
     */
    public static String SHARE = "https://m.app-service.example/share?id=";
    /**
     * Ends in "?", so callers append a full query string.
     */
    public static String SHARE_INVITE = "https://m.app-service.example/regist_invite?";

    public static final String CAMARE = "camare";
    public static final int CODE_LOGIN = 1;
    public static final int WAY_BACK = 6;
    public static final String WX_APPID = "YOUR_WX_APPID";
    public static final String WXPAY_CALLBACK_BROADCAST = "WXPAY_CALLBACK_BROADCAST";
    /**
     * Values are not in declaration order: NEEDLE 1, PEAK 2, FLAT 3, GRAIN 4.
     */
    public static final int NEEDLE = 1;
    public static final int FLAT = 3;
    public static final int PEAK = 2;
    public static final int GRAIN = 4;
    public static final int HEAD_HEIGHT = 3000;
    public static final int HEAD_WIDTH = 3000;
    public static final int ISSUE_CHARGE_INSTRUCATION = 4;

    /**
     * Applies a custom location icon inflated from my_location_annotation, rotate-without-centring
     * mode, and no visible accuracy circle, then hides the built-in locate button and turns
     * location display on.
     */
    public static void initLocationStyle(AMap amMap, Context context) {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        View locationView = LayoutInflater.from(context).inflate(R.layout.my_location_annotation, null);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(locationView));
        // Fully transparent stroke and fill with zero stroke width make the accuracy circle
        // invisible.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        amMap.setMyLocationStyle(myLocationStyle);
        amMap.getUiSettings().setMyLocationButtonEnabled(false);
        // Enabled only after the style is set, so the first location dot drawn already uses the
        // custom icon.
        amMap.setMyLocationEnabled(true);
    }

    /**
     * Adds a draggable marker fixed at the screen pixel of the current camera target, so it stays
     * put while the map pans beneath it.
     */
    public static void addMarkerInScreenCenter(AMap aMap, Context context, Marker locationMarker) {

        // The camera target is the map centre, and projecting it gives that centre in screen
        // pixels.
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(),
                        R.drawable.location_three))));
        locationMarker.setDraggable(true);
        //设置Marker在屏幕上,不跟随地图移动
        locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);

    }

    /**
     * 定位点
     *
     * @param aMap
     */
    public static void initLocationStyle1(AMap aMap, Context context) {

        // Sets the same style as initLocationStyle, reaching the locate button through a local
        // UiSettings reference.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        View locationView = LayoutInflater.from(context).inflate(R.layout.my_location_annotation, null);
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromView(locationView));
        // 设置圆形的填充颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();//得到高德地图实例的UiSettings，它用于控制地图的各种UI组件的行为
        uiSettings.setMyLocationButtonEnabled(false); //隐藏默认的定位按钮
        aMap.setMyLocationEnabled(true);

    }


    /**
     * Three outcome kinds for a response.
     */
    public enum ResponsCode {
        success,
        authorizeError,
        other,
    }

    /**
     * Each constant carries a six-digit category code string in its public type field.
     */
    public enum Poi {
        catering("050000"),
        toilet("200300"),
        car_wash("010500"),
        /*便利店*/
        convenience_store("060200");

        public String type;

        Poi(String type) {
            this.type = type;
        }
    }


}
