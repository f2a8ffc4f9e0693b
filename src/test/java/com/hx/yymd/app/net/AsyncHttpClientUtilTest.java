package com.hx.yymd.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.hx.yymd.app.MyApp;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Consumer;

import stubs.ShopServer;

/** One test for each purpose of AsyncHttpClientUtil, each against the stand-in of the shop's server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientUtilTest {
	private static HttpServer[] servers;
	private AsyncHttpClientUtil util;

	/** Fits both callback types; keeps the answer that reached onSuccess. */
	static class Answer extends DefaultAsyncCallbackShare {
		String result;

		@Override
		public void onSuccess(String result) {
			this.result = result;
		}
	}

	@AfterClass
	public static void stopServer() {
		for (HttpServer server : servers)
			server.stop(0);
	}

	@Before
	public void signIn() throws Exception {
		// started here, not in @BeforeClass, so that its HTTPS uses the TLS provider that Robolectric installs
		if (servers == null)
			servers = ShopServer.start();
		MyApp.uid = "7";
		MyApp.code = "令牌";
		util = AsyncHttpClientUtil.getInstance(RuntimeEnvironment.getApplication());
	}

	/** Idles the main looper until the answer has come or the tries, ten milliseconds each, are spent. */
	private static String await(Answer answer, int tries) throws InterruptedException {
		for (int i = 0; i < tries && answer.result == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return answer.result;
	}

	/** Sends the request, checks the method, the route and every parameter (name, value, ...) that the server got, and returns the answer. */
	private static JSONObject expect(String route, Consumer<Answer> request, String... params) throws Exception {
		Answer answer = new Answer();
		request.accept(answer);
		String result = await(answer, 1000);
		assertNotNull(route + " got no answer", result);
		JSONObject json = new JSONObject(result);
		assertEquals(route, json.getString("method") + " " + json.getString("route"));
		Map<String, String> expected = new HashMap<>(), received = new HashMap<>();
		for (int i = 0; i < params.length; i += 2)
			expected.put(params[i], params[i + 1]);
		JSONObject got = json.getJSONObject("params");
		for (Iterator<String> names = got.keys(); names.hasNext();) {
			String name = names.next();
			received.put(name, got.get(name).toString());
		}
		assertEquals(route, expected, received);
		return json;
	}

	/** The signed-in user's yhid and code, then the given parameters. */
	private static String[] signedIn(String... params) {
		String[] all = new String[params.length + 4];
		System.arraycopy(new String[] {"yhid", "7", "code", "令牌"}, 0, all, 0, 4);
		System.arraycopy(params, 0, all, 4, params.length);
		return all;
	}

	@Test
	public void browseTheShop() throws Exception {
		expect("GET /app/mobile/slides", util::loadAds);
		expect("GET /app/mobile/xmdb_column", util::loadCates);
		expect("GET /app/mobile/notice", util::loadMsg);
		expect("POST /app/mobile/newproduct", util::LoadNewShopRecommend);
		expect("POST /app/mobile/glist", a -> util.loadShopList("new", "2", a), "order", "new", "p", "2");
		expect("POST /app/mobile/category", util::loadClassify);
		expect("POST /app/mobile/glist", a -> util.loadClassifyList("5", 1, "1", a), "cateid", "5", "p", "1");
		expect("POST /app/mobile/vipShop", a -> util.loadClassifyList("5", 1, "3", a), signedIn("cateid", "5", "p", "1"));
		expect("POST /app/mobile/glist", a -> util.loadSearchList("手机 & 耳机", 1, a), "search", "手机 & 耳机", "p", "1");
		expect("POST /app/mobile/search", util::loadHotSearch);
		expect("POST /app/mobile/find", util::loadFind);
		expect("POST /app/mobile/userlike", util::LoadGuess);
		expect("POST /app/mobile/lottery", a -> util.LoadNew("1", "5", a), "cateid", "5", "p", "1");
		expect("POST /app/mobile/lottery", a -> util.LoadNew("1", null, a), "p", "1");
		expect("POST /app/mobile/getURL", util::loadOpenPirze);
		expect("POST /app/mobile/article", util::loadQuestion);
	}

	@Test
	public void oneItemsPage() throws Exception {
		expect("POST /app/mobile/detail", a -> util.loadShopDetails("9", "3", "12", "4", "1", a),
				"id", "9", "yhid", "3", "biaoshi", "1", "sid", "4", "qishu", "12", "logonuid", "7");
		MyApp.uid = null;
		expect("POST /app/mobile/detail", a -> util.loadShopDetails("9", null, null, null, null, a), "id", "9");
		MyApp.uid = "7";
		expect("POST /app/mobile/buyrecords", a -> util.loadAllRecord("9", 2, a), "shopid", "9", "p", "2");
		expect("POST /app/mobile/agoshop", a -> util.loadBefore("4", a), "sid", "4");
		expect("POST /app/mobile/content", a -> util.LoadContentDet("9", a), "shopid", "9");
		expect("POST /app/mobile/calResult", a -> util.LoadCount("9", a), "shopid", "9");
		expect("POST /app/mobile/tishi", util::loadComputeDetailTishi);
		expect("POST /app/home/detaile_share", a -> util.loadShare("4", a), "yhid", "7", "sid", "4");
	}

	@Test
	public void sharedOrders() throws Exception {
		expect("POST /app/shaidan/shaidan", a -> util.loadBaskList(1, null, a), "p", "1", "yhid", "7");
		expect("POST /app/shaidan/sp_shaidan", a -> util.loadBaskList(1, "4", a), "p", "1", "yhid", "7", "sid", "4");
		expect("POST /app/shaidan/detail", a -> util.loadBaskDetails("8", a), "sd_id", "8", "yhid", "7");
		expect("POST /app/shaidan/comment", a -> util.loadBaskComment("8", 2, a), "sd_id", "8", "p", "2");
		expect("POST /app/shaidan/addcomment", a -> util.loadBaskAddComment("8", "好评", a),
				signedIn("sd_id", "8", "content", "好评"));
		expect("POST /app/shaidan/dian_zan", a -> util.loadBaskParise("8", a), signedIn("sd_id", "8"));
		expect("POST /app/home/myShaidan", a -> util.MyBaskList(2, a), signedIn("p", "2"));
		expect("POST /app/home/uploadimg", a -> util.UpLoadImg(new ByteArrayInputStream(new byte[300]), a), "img", "300");
		expect("POST /app/home/singleinsert", a -> util.SubmitShareBask("8", "/img/1.jpg", "9", "标题", "内容", a),
				signedIn("id", "8", "fileurl_tmp", "/img/1.jpg", "shopid", "9", "title", "标题", "content", "内容"));
	}

	@Test
	public void signUpAndSignIn() throws Exception {
		expect("POST /app/user/sendCode", a -> util.SendSMS("138", a), "mobile", "138");
		// a password and the phone number with it go over HTTPS only
		assertEquals("https", expect("POST /app/user/addUser", a -> util.reg("138", "pw", "小明", "1234", "5", a),
				"nickname", "小明", "mobile", "138", "password", "pw", "code", "1234", "tid", "5").getString("scheme"));
		expect("POST /app/user/addUser", a -> util.reg("138", "pw", "", "1234", "", a),
				"mobile", "138", "password", "pw", "code", "1234");
		assertEquals("https", expect("POST /app/user/userLogin", a -> util.login("138", "密码=&", a),
				"mobile", "138", "password", "密码=&").getString("scheme"));
		expect("POST /app/user/callback", a -> util.ThirdLogin("o1", "u1", "小明", "http://img/1.png", 2, a),
				"openid", "o1", "uid", "u1", "nickname", "小明", "profileImage", "http://img/1.png", "loginType", "2");
		expect("POST /app/user/cook_end", a -> util.logout("3", "c3", a), "yhid", "3", "code", "c3");
	}

	@Test
	public void forgottenPassword() throws Exception {
		expect("POST /app/user/findpass", a -> util.sendSMSfind("138", a), "mobile", "138");
		expect("POST /app/user/send_code", a -> util.sendSMScode("138", a), "mobile", "138");
		expect("POST /app/user/_checkcode", a -> util.CheckCode("138", "1234", a), "mobile", "138", "yzm", "1234");
		assertEquals("https", expect("POST /app/user/editpass", a -> util.fixPwd("138", "新密码", a),
				"mobile", "138", "pass", "新密码").getString("scheme"));
	}

	@Test
	public void ownProfile() throws Exception {
		expect("POST /app/home/myhome", util::LoadInfo, signedIn());
		expect("POST /app/home/nickname", a -> util.modifyNickName("小明", a), signedIn("username", "小明"));
		expect("POST /app/home/phone", a -> util.ModifyPhoneNumSendCode("139", a), signedIn("mobile", "139"));
		expect("POST /app/home/editPhone", a -> util.ModifyPhoneNum("139", "1234", a), signedIn("mobile", "139", "yzm", "1234"));
		expect("POST /app/home/editPhoto", a -> util.FixHeadImg(new ByteArrayInputStream(new byte[2048]), a),
				signedIn("img", "2048"));
	}

	@Test
	public void anotherUsersPage() throws Exception {
		expect("POST /app/mobile/userindex", a -> util.LoadUserCenterInfo("3", a), "yhid", "3");
		expect("POST /app/mobile/getUserBuyList", a -> util.LoadUserCenter("3", "1", 2, a),
				"now_yhid", "7", "yhid", "3", "type", "1", "p", "2");
	}

	@Test
	public void deliveryAddressesAndReceipt() throws Exception {
		expect("POST /app/home/site", a -> util.LoadAddress("5", "1", a), signedIn("id", "5", "status", "1"));
		expect("POST /app/home/modification",
				a -> util.SaveAddress("张三", "138", "中山路1号", "广东", "广州", "天河", "备注", "1", "2", "5", "0", a),
				signedIn("shouhuoren", "张三", "mobile", "138", "jiedao", "中山路1号", "sheng", "广东", "shi", "广州",
						"xian", "天河", "remark", "备注", "moren", "1", "type", "2", "id", "5", "status", "0"));
		expect("POST /app/home/remove", a -> util.DeleteAddress("5", a), signedIn("id", "5"));
		expect("POST /app/home/peisong", a -> util.UpLoadShouHuoInfo("5", "6", a), signedIn("siteid", "5", "id", "6"));
		expect("POST /app/home/modification", a -> util.LoadBeanShouHuoInfo("5", "广东", "广州", "天河", "张三", "138",
				"中山路1号", "1", "2", "0", "10001", "游戏", "66", "一区", "玩家", "备注", a),
				signedIn("id", "5", "sheng", "广东", "shi", "广州", "xian", "天河", "shouhuoren", "张三", "mobile", "138",
						"jiedao", "中山路1号", "moren", "1", "type", "2", "status", "0", "qq", "10001", "game_name", "游戏",
						"game_number", "66", "game_zone", "一区", "game_nickname", "玩家", "remark", "备注"));
		expect("POST /app/home/accomplish", a -> util.LoadAccomplishOrder("6", a), signedIn("id", "6"));
	}

	@Test
	public void purchaseAndWinRecords() throws Exception {
		expect("POST /app/home/myBuyList", a -> util.IndianaList("1", 2, a), signedIn("type", "1", "p", "2"));
		expect("POST /app/mobile/buyDetail", a -> util.LoadIndanaDetailData("9", "3", "1", a), "shopid", "9", "yhid", "3");
		expect("POST /app/mobile/buyDetail", a -> util.LoadIndanaDetailData("9", "3", "0", a), "shopid", "9", "yhid", "7");
		expect("POST /app/mobile/buynumber", a -> util.LoadIndanaNumberData("6", a), "id", "6");
		expect("POST /app/home/orderlist", a -> util.LoadWinRecord(2, a), signedIn("p", "2"));
		expect("POST /app/home/orderlist", a -> util.LoadWinRecordDetails("6", a), signedIn("id", "6"));
	}

	@Test
	public void cartAndPayment() throws Exception {
		expect("POST /app/cart/cartlist", a -> util.LoadCarList("9", a), "shopid", "9");
		expect("POST /app/cart/pay", a -> util.LoadCarJiesuan("9,1", a), signedIn("cart", "9,1"));
		expect("POST /app/cart/paysubmit", a -> util.loadOrderSubmit("9,1", "h1", "p1", "m1", a),
				signedIn("cart", "9,1", "hid", "h1", "pid", "p1", "mid", "m1"));
		expect("POST /app/cart/qiantai", a -> util.loadCallBack("NO1", 1, "9", "h1", "p1", "m1", a),
				signedIn("ordernumber", "NO1", "id", "9"));
	}

	@Test
	public void recharge() throws Exception {
		expect("POST /app/home/userrecharge", util::loadRechargePayList, signedIn());
		expect("POST /app/mobile/recharge", util::loadRechargePayListTishi);
		expect("POST /app/home/addmoney", a -> util.loadRechargeSubmit("50", "1", a), signedIn("money", "50", "zhifu", "1"));
		expect("POST /app/home/appcalback", a -> util.loadRechargeCallBack("NO1", 1, a), signedIn("order", "NO1", "status", "1"));
		expect("POST /app/home/getUserRecharge", a -> util.LoadRechargeRecord(2, a), signedIn("p", "2"));
	}

	@Test
	public void redPacketsAndPoints() throws Exception {
		expect("POST /app/home/hongbao", a -> util.LoadMyPacketInfo("1", a), signedIn("status", "1"));
		expect("POST /app/home/get_hongbao", util::loadGetHongbao, signedIn());
		expect("POST /app/home/new_bag", util::loadNewBag, signedIn());
		expect("POST /app/home/duihuan", util::LoadScoreValue);
		expect("POST /app/home/getjifen", a -> util.LoadExchangScore("100", a), signedIn("jifen", "100"));
		expect("POST /app/home/gethongbao", a -> util.LoadExchangeRedBeg("2", a), signedIn("number", "2"));
		expect("POST /app/home/record", util::LoadMyExchangRecord, signedIn());
	}

	@Test
	public void dailySignIn() throws Exception {
		expect("POST /app/home/dj_qiandao", util::LoadSignOnInfo, signedIn());
		expect("POST /app/home/tishi", util::LoadSignOnVlaue, "type", "1");
		expect("POST /app/home/qiandao", a -> util.LoadSignOn("2", a), signedIn("type", "2"));
	}

	@Test
	public void promotionAndRecruiting() throws Exception {
		expect("POST /app/home/share", util::loadGeneralizeShare, "yhid", "7");
		expect("POST /app/home/addTuiGuang", a -> util.loadShareSuccess("1", a), "yhid", "7", "status", "1");
		expect("POST /app/home/shareList", util::loadMyIncome, signedIn());
		expect("POST /app/mobile/zhaomu", util::loadRecruit, signedIn());
		expect("POST /app/mobile/td_article", util::loadRecruitRuleMessage, signedIn());
		expect("POST /app/mobile/zhaorule", util::loadRecruitRule, signedIn());
		expect("POST /app/mobile/tdrecord", a -> util.loadRecruitRecord(2, a), signedIn("p", "2"));
		expect("POST /app/mobile/tdlist", util::loadRecruitRanking, signedIn());
	}

	@Test
	public void messagesSettingsAndSupport() throws Exception {
		expect("POST /app/home/tongzhi", util::loadInfo, signedIn());
		expect("POST /app/home/about", util::loadAbout, "yhid", "7");
		expect("POST /app/home/setup", util::loadSetInfo);
		expect("POST /app/home/service", util::loadServiceContract);
		expect("POST /app/home/feedback", a -> util.loadFeedBack("1", "138", "很好", a),
				"type", "1", "mobile", "138", "content", "很好");
		expect("POST /app/home/version", a -> util.LoadVersion("1.0", a), "version", "1.0", "type", "1");
	}

	@Test
	public void wishList() throws Exception {
		expect("POST /app/home/wish", a -> util.loadWishList(2, a), signedIn("p", "2"));
		expect("POST /app/home/addwish", a -> util.loadAddWish("标题", "内容", a), signedIn("title", "标题", "content", "内容"));
	}

	@Test
	public void cancelRequestsStopsWhatIsInFlight() throws Exception {
		Answer cancelled = new Answer();
		// a request whose body never comes holds the stand-in, so that loadAds is still in flight when cancelled
		try (Socket stall = new Socket("127.0.0.1", 80)) {
			stall.getOutputStream().write("POST / HTTP/1.1\r\nContent-Length: 1\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
			util.loadAds(cancelled);
			util.cancelRequests();
			Thread.sleep(200); // cancelRequests on the main thread cancels from a thread of its own
		}
		expect("GET /app/mobile/notice", util::loadMsg);
		assertNull(await(cancelled, 50));
	}
}
