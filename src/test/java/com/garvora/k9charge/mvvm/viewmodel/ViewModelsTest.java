/*
 * Exercises each view model against the local charge server, with the server started and a
 * password login done before every test. Requests go through three helpers that share one errors
 * list. ask clears a LiveData, sends the request and idles the main looper until a value or a
 * refusal arrives, and fails on a refusal. refusal returns the first refusal heard, and until
 * repeats ask when the request under test publishes nothing. Balances read as hundredths of a
 * yuan, so 500.00 is "50000".
 */
package com.garvora.k9charge.mvvm.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.garvora.k9charge.bean.AddressBean;
import com.garvora.k9charge.common.Common;
import com.garvora.k9charge.http.BaseViewModel;
import com.garvora.k9charge.mvvm.model.OrderDetailsModel;
import com.garvora.k9charge.mvvm.model.PriceDetailsModel;
import com.garvora.k9charge.mvvm.model.SearchModel;
import com.garvora.k9charge.server.ChargeServer;
import com.garvora.k9charge.utils.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * The view models' jobs through NetWorkUtils and the local service, logged in as the seeded user
 * (balance 500.00 yuan), one test per area, with the refusals those jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewModelsTest {

    /**
     * Location fields spliced into the search bodies; the expected distances and counts below are
     * measured from this point.
     */
    private static final String AT = "'cityCode':'0571','latitude':'30.2741','longitude':'120.1551'";

    /**
     * Shared by every listener vm() installs. Since ask fails while it is non-empty, each expected
     * refusal must be taken out by refusal().
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void logIn() {
        ChargeServer.start();
        LoginViewModel login = vm(new LoginViewModel());
        // The token is stored before each test, so every view model's requests are signed in.
        SPUtils.setString(Common.TOKEN, ask(login.getToken(), () -> login.login(q("{'phone':'13800138000','password':'123456'}"))).getData().getToken());
    }

    @After
    public void stop() {
        ChargeServer.stop();
    }

    /**
     * Installs a listener that adds "code:message" for a refusal and "failed" for a transport
     * failure to errors.
     */
    private <T extends BaseViewModel> T vm(T viewModel) {
        viewModel.setBaseListener(new BaseViewModel.BaseViewModelListener() {
            @Override
            public void requestError(Common.ResponsCode responseCode, String errorMsg) {
                errors.add(responseCode + ":" + errorMsg);
            }

            @Override
            public void requestFailed(String failMsg) {
                errors.add("failed");
            }
        });
        return viewModel;
    }

    /** JSON written with single quotes. */
    private static String q(String json) {
        // Every single quote becomes a double quote, so no value in these bodies can hold an
        // apostrophe.
        return json.replace('\'', '"');
    }

    /** Sends the request and runs the main looper until the LiveData is set again. */
    private <T> T ask(MutableLiveData<T> data, Runnable request) {
        // Clearing first makes the loop wait for a new value, not one left by an earlier ask.
        data.setValue(null);
        request.run();
        // There is no sleep: the looper is idled repeatedly until a value, an error or ten
        // seconds, whichever comes first.
        for (long end = System.currentTimeMillis() + 10000; data.getValue() == null && errors.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A timeout fails here as well, with an empty errors list in the message.
        assertTrue("refused: " + errors, errors.isEmpty() && data.getValue() != null);
        return data.getValue();
    }

    /** After a request whose view model publishes nothing: asks again until the change shows. */
    private <T> void until(MutableLiveData<T> data, Runnable request, Predicate<T> shown) {
        // Up to 100 rounds; the first answer that passes shown ends them, and the assert below
        // fails if none did.
        for (int i = 0; i < 100 && !shown.test(ask(data, request)); i++) {
            Thread.yield();
        }
        assertTrue(shown.test(data.getValue()));
    }

    /** Sends a request the service refuses and returns what the listener heard. */
    private String refusal(Runnable request) {
        request.run();
        for (long end = System.currentTimeMillis() + 10000; errors.isEmpty() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the error lets later asks start clean; the marker string makes a missed refusal
        // show in assertEquals.
        return errors.isEmpty() ? "not refused" : errors.remove(0);
    }

    @Test
    public void registersAndChangesPassword() {
        LoginViewModel login = vm(new LoginViewModel());
        String phone = "{'phone':'13900001111',";
        // type 1 asks for a registration code; sentCode reads back what the server recorded for
        // the phone.
        ask(login.getCode(), () -> login.sendVerifyCode(q(phone + "'type':1}")));
        String code = ChargeServer.sentCode("13900001111");
        ask(login.getToken(), () -> login.register(q(phone + "'code':'" + code + "','password':'abc123'}")));
        // The code spent on registering is refused for a password change, while a type 2 code sent
        // afterwards is accepted.
        assertEquals("other:验证码错误或已过期", refusal(() -> login.changePassword(q(phone + "'code':'" + code + "','password':'xyz789'}"))));
        ask(login.getCode(), () -> login.sendVerifyCode(q(phone + "'type':2}")));
        ask(login.getToken(), () -> login.changePassword(q(phone + "'code':'" + ChargeServer.sentCode("13900001111") + "','password':'xyz789'}")));
        // After the change the old password is refused and the new one signs in.
        assertEquals("other:账号或密码错误", refusal(() -> login.login(q(phone + "'password':'abc123'}"))));
        ask(login.getToken(), () -> login.login(q(phone + "'password':'xyz789'}")));
    }

    @Test
    public void keywordSearchFindsOnlyMatchesNearestFirstAndIsRecorded() {
        ScreenViewModel screen = vm(new ScreenViewModel());
        // Both hits contain the keyword and come nearest first; the keyword is then expected at
        // the head of the search records.
        List<SearchModel.DataBean.RecordsBean> found = ask(screen.getSearchList(), () -> screen.search(q("{'searchOption':{'name':'广场'," + AT + "}}")));
        assertEquals(2, found.size());
        assertTrue(found.get(0).getName().contains("广场") && found.get(1).getName().contains("广场"));
        assertTrue(found.get(0).getDistance() < found.get(1).getDistance());
        assertEquals("广场", ask(screen.getSearchRecordList(), screen::getSearchRecord).get(0));
        assertEquals("西湖", ask(screen.getSearchKeywordList(), screen::getSearchKeyword));
        assertEquals("2102", ask(screen.getUserList(), screen::getUser).get(0).getId());
    }

    @Test
    public void filtersByTagAndPowerSortsByPriceAndMapsByDistance() {
        MainViewModel main = vm(new MainViewModel());
        // Tag 3 with at least 100 power, cheapest first: both stations carry the 24小时营业 tag, and
        // two stations lie within 1500 of AT on the map.
        List<SearchModel.DataBean.RecordsBean> found = ask(main.getSearchList(), () -> main.search(q("{'orders':[{'asc':true,'column':'chargePrice'}],"
                + "'searchOption':{" + AT + ",'chargeStationTagsParam':{'tags':['3'],'minPower':100}}}")));
        assertEquals(2, found.size());
        assertTrue(found.get(0).getChargePrice() <= found.get(1).getChargePrice());
        assertTrue(found.get(0).getTags().contains("24小时营业") && found.get(1).getTags().contains("24小时营业"));
        assertEquals(2, ask(main.getMapInfoList(), () -> main.mapInfo(q("{'distance':1500," + AT + "}"))).size());
    }

    @Test
    public void stationPricesPortsAndPortFavourite() {
        PriceDetailViewModel detail = vm(new PriceDetailViewModel());
        ask(detail.getPlantDetailsId(), () -> detail.PlantDetails("1001", q("{" + AT + "}")));
        assertEquals(1004, (int) detail.getPlantDetailsList().getValue().getDistance());
        // Exactly one of the station's price bands is active.
        int active = 0;
        for (PriceDetailsModel.DataBean band : ask(detail.getPriceDetailsList(), () -> detail.getPriceDetails("1001"))) {
            active += band.getActiveStatus() == 1 ? 1 : 0;
        }
        assertEquals(1, active);
        // type 2 limits the ports to trickle-charge ones.
        ask(detail.getChargePortsList(), () -> detail.onChargePorts(q("{'searchOption':{'chargeStationId':'1001','type':2}}")))
                .forEach(port -> assertEquals(Common.TRICKLE_CHARGE, port.getType()));
        String port = ask(detail.getTerminalDetailsList(), () -> detail.getChargePortsInfo("5710010101")).getChargePort().getId();
        assertEquals(Common.NOT_PROPERLY, detail.getTerminalDetailsList().getValue().getChargePortStatusVO().getPortStatus());
        // collectType 2 favours a port, here the one behind terminal 5710010101, and that terminal
        // then reports favoriteFlag 1.
        ask(detail.getCollectList(), () -> detail.Collect(q("{'collectType':2,'collectSignId':'" + port + "'}")));
        assertEquals(1, ask(detail.getTerminalDetailsList(), () -> detail.getChargePortsInfo("5710010101")).getFavoriteFlag());
        assertEquals("0", ask(detail.getOrderStatus(), detail::orderStatus));
    }

    @Test
    public void favouriteAndUsedPlaces() {
        CollectViewModel collect = vm(new CollectViewModel());
        // collectType 1 favours a station: 1002 is then listed first, and after it is cancelled
        // two favourites remain.
        ask(collect.getCollectList(), () -> collect.Collect(q("{'collectType':1,'collectSignId':'1002'}")));
        assertEquals("1002", ask(collect.getCollectStationList(), collect::getCollectStation).get(0).getId());
        ask(collect.getCollectList(), () -> collect.CancelCollect(q("{'collectType':1,'collectSignId':'1002'}")));
        assertEquals(2, ask(collect.getCollectStationList(), collect::getCollectStation).size());
        assertEquals("0210020101", ask(collect.getUseTerminalsList(), collect::getUseTerminals).get(0).getCode());
    }

    @Test
    public void balancePaidOrderChargesAndIsPricedFromTheStationsPrices() throws Exception {
        OrderPayViewModel pay = vm(new OrderPayViewModel());
        MeBalanceViewModel balance = vm(new MeBalanceViewModel());
        ChargeViewModel charge = vm(new ChargeViewModel());
        // 60000 is more than the 50000 starting balance and is refused; 2000 is taken at once,
        // leaving 48000.
        assertEquals("other:余额不足，请先充值", refusal(() -> pay.OrderPay(q("{'code':'5710010101','payWay':3,'money':60000}"))));
        String orderId = ask(pay.getOrderPayList(), () -> pay.OrderPay(q("{'code':'5710010101','payWay':3,'money':2000}"))).getOrderNo();
        assertEquals("48000", ask(balance.getBalanceList(), () -> balance.getBalance("10001")).getBalance());
        assertEquals(2000, (int) ask(balance.getTransacationDetailList(), balance::getTransactionDetail).get(0).getMoney());

        String body = q("{'orderId':'" + orderId + "'}");
        ask(charge.getOrderStartList(), () -> charge.onOrderStart(body));
        // Real time passes before the state is read; the test expects the order to show
        // BE_CHARGING 1.2 s after it starts.
        Thread.sleep(1200);
        MainViewModel main = vm(new MainViewModel());
        assertEquals(Common.BE_CHARGING, (int) ask(main.getUnderwayList(), main::getOrderState).getStartChargeStatus());
        ask(charge.getOrderEndList(), () -> charge.onOrderEnd(body));
        OrderDetailsModel.DataBean order = ask(charge.getOrderDetailsList(), () -> charge.onOrderDetails(orderId));
        int unit = 0;
        PriceDetailViewModel prices = vm(new PriceDetailViewModel());
        // unit sums the active bands' prices; with a single active band it is that band's price.
        for (PriceDetailsModel.DataBean band : ask(prices.getPriceDetailsList(), () -> prices.getPriceDetails("1001"))) {
            unit += band.getActiveStatus() == 1 ? band.getChargePrice() : 0;
        }
        assertTrue(order.getQuantity() > 0);
        // The cost is quantity times unit over 1000, rounded: a quantity of 1500 at a unit of 120
        // costs 180.
        assertEquals(Math.round(order.getQuantity() * unit / 1000.0), (long) order.getAllMoney());
        // The final balance is 50000 less only the charged amount, so the unused part of the 2000
        // prepaid must have come back.
        assertEquals(50000 - order.getAllMoney() + "", ask(balance.getBalanceList(), () -> balance.getBalance("10001")).getBalance());
        OrderViewModel orders = vm(new OrderViewModel());
        // chargeStatus 2 lists the finished order first.
        assertEquals(orderId, ask(orders.getOrderList(), () -> orders.onOrder(q("{'searchOption':{'chargeStatus':2}}"))).get(0).getOrderId());
    }

    @Test
    public void weChatAndAlipayPaymentsStayUnpaidUntilReported() {
        OrderPayViewModel pay = vm(new OrderPayViewModel());
        ChargeViewModel charge = vm(new ChargeViewModel());
        String orderId = ask(pay.getOrderPayList(), () -> pay.OrderPay(q("{'code':'5710010101','payWay':1,'money':2000}"))).getOrderNo();
        assertTrue(pay.getOrderPayList().getValue().getPayData().contains("prepayid"));
        String body = q("{'orderId':'" + orderId + "'}");
        // A payWay 1 order carries a prepayid in its payData and cannot start until markPaid
        // reports it paid.
        assertEquals("other:订单未支付", refusal(() -> charge.onOrderStart(body)));
        assertTrue(ChargeServer.markPaid(orderId));
        ask(charge.getOrderStartList(), () -> charge.onOrderStart(body));

        // A payWay 2 recharge of 10000 leaves the balance at 50000 until it is marked paid, and at
        // 60000 after.
        String invest = ask(pay.getOrderPayList(), () -> pay.Recharge(q("{'payWay':2,'money':10000}"))).getOrderNo();
        MeBalanceViewModel balance = vm(new MeBalanceViewModel());
        assertEquals("50000", ask(balance.getBalanceList(), () -> balance.getBalance("10001")).getBalance());
        ChargeServer.markPaid(invest);
        assertEquals("60000", ask(balance.getBalanceList(), () -> balance.getBalance("10001")).getBalance());
    }

    @Test
    public void couponsDiscountsAndMemberPackage() {
        OrderPayViewModel pay = vm(new OrderPayViewModel());
        // Coupon 501 brings 3000 down to 2500, and 502 brings it to 2640, which is 360 less; 503
        // is refused.
        assertEquals(2500, ask(pay.getDiscountPriceList(), () -> pay.onDiscountPrice(q("{'price':3000,'userCouponId':'501'}"))).practicalPrice);
        assertEquals(2640, ask(pay.getDiscountPriceList(), () -> pay.onDiscountPrice(q("{'price':3000,'userCouponId':'502'}"))).practicalPrice);
        assertEquals("other:该优惠券不可用", refusal(() -> pay.onDiscountPrice(q("{'price':3000,'userCouponId':'503'}"))));
        // City 0571 has four top-up amounts.
        assertEquals(4, ask(pay.getMoneyConfigList(), () -> pay.getMoney("0571")).size());

        MemberViewModel member = vm(new MemberViewModel());
        String usable = q("{'searchOption':{'status':1,'price':0}}");
        // There are two usable coupons before the gift package is bought. Its order shows no gift
        // while unpaid; once markPaid runs, one gift appears, usable coupons rise to 6 and the
        // profile shows vipStatus 1.
        assertEquals(2, ask(member.getUseCouponList(), () -> member.onUseCoupon(usable)).size());
        String gift = ask(member.getVipList(), () -> member.onVip(q("{'searchOption':{'cityCode':'0571','giftType':1}}"))).get(0).id;
        String orderNo = ask(member.getOrderPayList(), () -> member.onCouponPay(q("{'payWay':'WX_APP','giftId':'" + gift + "'}"))).getOrderNo();
        assertTrue(ask(member.getGiftList(), () -> member.onGiftList("{}")).isEmpty());
        ChargeServer.markPaid(orderNo);
        assertEquals(1, ask(member.getGiftList(), () -> member.onGiftList("{}")).size());
        assertEquals(6, ask(member.getUseCouponList(), () -> member.onUseCoupon(usable)).size());
        MeViewModel me = vm(new MeViewModel());
        assertEquals(1, (int) ask(me.getMeList(), me::getMeInfo).getVipStatus());
    }

    @Test
    public void profileEditsAndRealName() {
        MeViewModel me = vm(new MeViewModel());
        ask(me.getUploadMeList(), () -> me.uploadMeInfo(q("{'name':'小明'}")));
        // After this real-name request the profile reports verifyStatus 1.
        ask(me.getUploadMeList(), () -> me.RealName(q("{'realName':'张三','idCard':'33010219900101123X'}")));
        assertEquals("小明", ask(me.getMeList(), me::getMeInfo).getName());
        assertEquals(1, me.getMeList().getValue().getVerifyStatus());
        assertEquals("k9charge", ask(me.getOssList(), me::getOss).getBucketName());
        // A name of a single space is refused with the 1-20 characters message.
        assertEquals("other:昵称为1-20个字", refusal(() -> me.uploadMeInfo(q("{'name':' '}"))));
    }

    @Test
    public void citiesAndSearchedAddresses() {
        CityViewModel city = vm(new CityViewModel());
        assertEquals("B", ask(city.getCityList(), () -> city.getCity("{}")).get(0).getSeq());
        AddressBean bean = new AddressBean("0571", "杭州市", 30.25, 120.14);
        ask(city.getAddSearchList(), () -> city.addSearchAddress(q("{'name':'西湖','address':'杭州市西湖区','cityCode':'0571'}"), bean));
        assertEquals("西湖", ask(city.getSearchAddressList(), city::searchAddress).get(0).name);
        city.deleteSearchAddress();
        // deleteSearchAddress publishes no LiveData, so until calls searchAddress again until the
        // list is empty.
        until(city.getSearchAddressList(), city::searchAddress, List::isEmpty);
    }

    @Test
    public void messagesQuestionsAndOffersByCity() {
        MessageViewModel message = vm(new MessageViewModel());
        String type = q("{'messageType':1}");
        message.onDeleteMessage(ask(message.getMessageList(), () -> message.onMessage(type)).get(0).id);
        // Deleting publishes nothing either, so the list is read again until it holds two
        // messages.
        until(message.getMessageList(), () -> message.onMessage(type), list -> list.size() == 2);

        ServiceViewModel service = vm(new ServiceViewModel());
        // Takes the tag at index 1 and its first question; that question's answer must contain 退.
        String tag = ask(service.getQuestionsTagsList(), service::getQuestionTagsTerminals).get(1).getId();
        String question = ask(service.getQuestionsList(), () -> service.getQuestionsTerminals(q("{'searchOption':{'questionTagId':'" + tag + "'}}"))).get(0).getId();
        assertTrue(ask(service.getQuestionDetail(), () -> service.getQuestionDetail(question)).getAnswerContent().contains("退"));

        WelfareViewModel welfare = vm(new WelfareViewModel());
        // Offers depend on the city: three for 0571 and two for 010; sharing finds two coupons for
        // 0571.
        assertEquals(3, ask(welfare.getWelfareList(), () -> welfare.getWelfareTerminals(q("{'searchOption':{'cityCode':'0571'}}"))).size());
        assertEquals(2, ask(welfare.getWelfareList(), () -> welfare.getWelfareTerminals(q("{'searchOption':{'cityCode':'010'}}"))).size());
        ShareCouponViewModel share = vm(new ShareCouponViewModel());
        assertEquals(2, ask(share.getCouponList(), () -> share.getCouponsList(q("{'giftType':3,'useCityCode':'0571'}"))).size());
    }
}
