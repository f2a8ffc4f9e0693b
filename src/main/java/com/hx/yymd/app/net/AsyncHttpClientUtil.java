/*
 * Wraps one shared loopj AsyncHttpClient in a process-wide singleton and offers one method per
 * server endpoint. Each method builds a form body, usually adds the session values MyApp.uid and
 * MyApp.code, and hands the body with the caller's handler to an asynchronous GET or POST. Every
 * method returns void, so results arrive later on the handler passed in. All requests share one
 * persistent cookie store and are registered under the Context from the first getInstance call, so
 * cancelRequests stops every outstanding request together. MyApp.uid and MyApp.code are read when
 * a method is called, so they must already hold the current session.
 */
package com.hx.yymd.app.net;

import android.content.Context;

import com.hx.yymd.app.MyApp;
import com.hx.yymd.app.dialog.LoadingDialog;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.InputStream;

/**
 * Both static fields are private and only getInstance and the constructor assign them, so after
 * the first call every caller gets the same object and the same client.
 */
public class AsyncHttpClientUtil {
	/**
	 * Created once and never reset, so its cookie store and request registry live for the whole
	 * process.
	 */
	private static AsyncHttpClient client;
	private static AsyncHttpClientUtil instance;
	/**
	 * Assigned only in the constructor call that also creates the client, so it is always the
	 * Context of the first caller. Both request tagging and cancelRequests read it.
	 */
	private Context mContext;
	@SuppressWarnings("unused")
	private LoadingDialog mLoadingDialog;

	/**
	 * The Context argument only matters on the first call. Later calls return the existing
	 * instance and ignore it, so passing a short-lived Activity the first time means that Activity
	 * stays referenced for the life of the process.
	 */
	public static AsyncHttpClientUtil getInstance(Context mContext) {
		// Neither field is ever set back to null in this class, so the branch runs once. Checking
		// client as well would also rebuild the instance if the client were missing.
		if (instance == null || client == null) {

			instance = new AsyncHttpClientUtil(mContext);
		}
		return instance;

	}

	/**
	 * Private, so the only way to build one is through getInstance.
	 */
	private AsyncHttpClientUtil(Context context) {
		// When a client already exists, nothing is set up and mContext stays unassigned.
		if (client == null) {
			// The anonymous subclass captures this instance, so its override reads mContext when
			// each request is sent, not when the client is built. That is why assigning mContext
			// after this block still works.
			client = new AsyncHttpClient() {
				// 以mContext登记每个请求，cancelRequests()才能取消它
				@Override
				protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext httpContext,
						HttpUriRequest uriRequest, String contentType, ResponseHandlerInterface responseHandler,
						Context context) {
					// The context the caller passed is discarded and mContext is used in its
					// place. All requests therefore share one tag, whichever screen issued them.
					return super.sendRequest(httpClient, httpContext, uriRequest, contentType, responseHandler, mContext);
				}
			};
			// A persistent store keeps session cookies across app restarts, and one store shared
			// by every endpoint sends the same cookies on every call.
			PersistentCookieStore myCookieStore = new PersistentCookieStore(
					context);
			client.setCookieStore(myCookieStore);
			mContext = context;
		}
	}

	/**
	 * Cancels every in-flight request made through this class, from any screen, because they are
	 * all tagged with the same mContext. The true flag lets requests that are already running be
	 * interrupted, not just queued ones.
	 */
	public void cancelRequests() {

		client.cancelRequests(mContext, true);

	}

	/**
	 * One of the few calls sent as a GET. It carries no parameters and no session values.
	 */
	public void loadAds(DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/slides";
		client.get(url, callback);
	}

	public void loadCates(DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/xmdb_column";
		client.get(url, callback);
	}

	public void loadMsg(DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/notice";
		client.get(url, callback);
	}

	/**
	 * This and the other methods typed with DefaultAsyncCallbackShare pass that handler straight
	 * to client.post, so it must implement the library's response handler interface just like
	 * DefaultAsyncCallback does.
	 */
	public void LoadNewShopRecommend(DefaultAsyncCallbackShare callback) {
		String url = "http://www.shop.example/?/app/mobile/newproduct";
		client.post(url, callback);
	}

	/**
	 * Uses the same glist endpoint as loadSearchList and loadClassifyList. Here the filter is the
	 * order key, and the page number arrives already as a string.
	 */
	public void loadShopList(String Order, String p,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/glist";
		RequestParams params = new RequestParams();
		params.put("order", Order);
		params.put("p", p);
		// RequestParams prints its entries through toString, so this shows the exact body about to
		// be posted.
		System.out.println("-------商品列表par ："+params);
		client.post(url, params, callback);
	}

	public void loadQuestion(DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/article";
		client.post(url, callback);
	}

	/**
	 * Only id is always sent. Each optional argument is added only when it is non-null, so a
	 * caller that passes null for prizeId, sid, qishu or biaoshi just leaves that key out of the
	 * body.
	 */
	public void loadShopDetails(String id,String prizeId,String qishu,
			String sid,String biaoshi,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/detail";
		RequestParams params = new RequestParams();
		params.put("id", id);
		// For example, id "12" with only sid "5" non-null and no login produces a body with just
		// id and sid.
		if(prizeId!=null)
		  params.put("yhid", prizeId);
		if(biaoshi!=null)
		params.put("biaoshi", biaoshi);
		if(sid!=null)
		params.put("sid", sid);
		if(qishu!=null)
		params.put("qishu", qishu);
		// The logged-in user is attached only when MyApp.uid is set, so the same call also works
		// for a visitor who is not logged in.
		if(MyApp.uid!=null)
		params.put("logonuid",MyApp.uid);
		System.out.println("----------商品详情par："+params);
		client.post(url, params, callback);
	}

	/**
	 * The int page is turned into a string, so page 3 is posted as "3".
	 */
	public void loadAllRecord(String shopid, int p,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/mobile/buyrecords";
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		params.put("p", String.valueOf(p));
		System.out.println("-----------所有参与记录par："+params);
		client.post(url, params, callback);
	}

	/**
	 * 往期揭晓
	 * 
	 * @param sid
	 * @param callback
	 */
	public void loadBefore(String sid, DefaultAsyncCallback callback) {
		// Sends only sid. It returns nothing, and the results reach the callback asynchronously.
		String url = "http://www.shop.example/?/app/mobile/agoshop";
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		System.out.println("-----------往期揭晓par："+params);
		client.post(url, params, callback);
	}
	/**
	 * 搜索关键字
	 * @param callback
	 */
	public void loadHotSearch(DefaultAsyncCallback callback){
		// No body at all. The request is a plain POST that relies on the shared cookies.
		String url = "http://www.shop.example/?/app/mobile/search";
		client.post(url, callback);
	}
	/**
	 * 发现索引
	 */
	public void loadFind(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/find";
		client.post(url, callback);
	}

	/**
	 * The page is always sent, and yhid is added only when someone is logged in.
	 */
	public void loadBaskList(int p, String sid,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/shaidan/shaidan";
		RequestParams params = new RequestParams();
		params.put("p", String.valueOf(p));
		if(MyApp.uid!=null)
			params.put("yhid", MyApp.uid);
		// A non-null sid does two things: it adds sid and switches to the per-item sp_shaidan
		// address. A null sid posts the same page and yhid to the general list.
		if (sid != null) {
			params.put("sid", sid);
			url = "http://www.shop.example/?/app/shaidan/sp_shaidan";
			client.post(url, params, callback);
		} else {
			client.post(url,params,callback);
		}
		// Runs after the request has already been handed off. Because the send is asynchronous,
		// the printed params still match what was posted.
		System.out.println("-----------晒单分享par ："+params);
	}

	/**
	 * The id argument is posted under the key sd_id, not id.
	 */
	public void loadBaskDetails(String id, DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/shaidan/detail";
		RequestParams params = new RequestParams();
		params.put("sd_id", id);
		if(MyApp.uid!=null)
			params.put("yhid", MyApp.uid);
		System.out.println("-----------晒单详情par ："+params);
		client.post(url, params, callback);
	}

	/**
	 * Pages the comments of one entry. The sd_id and the int page are both sent as strings.
	 */
	public void loadBaskComment(String sdId, int p,
			DefaultAsyncCallbackShare callback) {
		String url = "http://www.shop.example/?/app/shaidan/comment";
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("p", String.valueOf(p));
		System.out.println("-----------晒单评论列表par ："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Unlike the read-only calls around it, this sends MyApp.uid and MyApp.code without a null
	 * check, so it is meant to be called only after login.
	 */
	public void loadBaskAddComment(String sdId,String content,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/shaidan/addcomment";
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("content", content);
		System.out.println("-----------晒单添加评论par ："+params);
		client.post(url, params, callback);
	}
	/**
	 * Sends the same session pair and sd_id as adding a comment, with no content field.
	 */
	public void loadBaskParise(String sdId,
			DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/shaidan/dian_zan";
		RequestParams params = new RequestParams();
		params.put("sd_id", sdId);
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("-----------晒单点赞par ："+params);
		client.post(url, params, callback);
	}

	/**
	 * Posts only the mobile number. Registration later sends the code the user receives through
	 * reg.
	 */
	public void SendSMS(String mobile, DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/user/sendCode";
		RequestParams params = new RequestParams();
		params.put("mobile", mobile);
		System.out.println("------------发送验证par："+params);
		client.post(url, params, callback);
	}

	/**
	 * Calls equals on name and recommend, so both must be non-null. An empty string leaves
	 * nickname or tid out of the body entirely, while phone, password and acode are always sent.
	 */
	public void reg(String phone, String password, String name, String acode,
			String recommend, DefaultAsyncCallback callback) {
		// Unlike most calls here, the address uses the https scheme. login and fixPwd do the same.
		String url = "https://www.shop.example/?/app/user/addUser";
		RequestParams params = new RequestParams();
		if (!name.equals(""))
			params.put("nickname", name);
		params.put("mobile", phone);
		params.put("password", password);
		params.put("code", acode);
		if (!recommend.equals(""))
			params.put("tid", recommend);
		client.post(url, params, callback);
	}

	/**
	 * The login name is posted under the key mobile.
	 */
	public void login(String loginName, String password,
			DefaultAsyncCallback callback) {
		String url = "https://www.shop.example/?/app/user/userLogin";
		RequestParams params = new RequestParams();
		params.put("mobile", loginName);
		params.put("password", password);
		client.post(url, params, callback);
	}

	/**
	 * Takes the uid and code as arguments instead of reading MyApp, so the caller decides which
	 * session to end.
	 */
	public void logout(String uid, String code, DefaultAsyncCallback callback) {
		String url = "http://www.shop.example/?/app/user/cook_end";
		RequestParams params = new RequestParams();
		params.put("yhid", uid);
		params.put("code", code);
		client.post(url, params, callback);
	}
	
	/**
	 * This call and sendSMScode each post only the mobile number, to two different user endpoints.
	 */
	public void sendSMSfind(String phone,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/user/findpass";
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		System.out.println("-----------修改，检查号码par："+params);
		client.post(url,params,callback);
	}
	
	public void sendSMScode(String phone,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/user/send_code";
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		System.out.println("-----------修改，发验证码par："+params);
		client.post(url,params,callback);
	}
	
	/**
	 * The verification code is posted under the key yzm, and the same key is used again in
	 * ModifyPhoneNum.
	 */
	public void CheckCode(String phone, String acode, DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/user/_checkcode";
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("yzm", acode);
		System.out.println("---------------检测验证码par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * The new password travels under the key pass, not password as in login and reg.
	 */
	public void fixPwd(String phone,String password, DefaultAsyncCallback callback){
		String url = "https://www.shop.example/?/app/user/editpass";
		RequestParams params = new RequestParams();
		params.put("mobile", phone);
		params.put("pass", password);
		client.post(url, params, callback);
	}
	
	/**
	 * The new nickname is sent under the key username.
	 */
	public void modifyNickName(String nickname,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/nickname";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("username", nickname);
		client.post(url, params, callback);
	}
	
	/**
	 * This is the first step of a phone change. ModifyPhoneNum then repeats mobile and adds the
	 * received code as yzm.
	 */
	public void ModifyPhoneNumSendCode(String phonenumber,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/phone";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("mobile", phonenumber);
		System.out.println("-----------修改手机号码 发送验证码"+params);
		client.post(url, params, callback);
	}
	
	public void ModifyPhoneNum(String phonenumber,String acode,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/editPhone";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("mobile", phonenumber);
		params.put("yzm", acode);
		System.out.println("-----------修改手机号码"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Same session pair plus an int page sent as a string. For example, pgnm 1 becomes p "1".
	 */
	public void MyBaskList(int pgnm,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/myShaidan";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(pgnm));
		client.post(url, params, callback);
	}

	/**
	 * Putting an InputStream makes the body a multipart upload. The stream is read only when the
	 * asynchronous request actually runs, so the caller must keep it open until then.
	 */
	public void FixHeadImg(InputStream is, DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/editPhoto";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("img", is);
		System.out.println("----------修改头像："+params);
		client.post(url, params, callback);
	}
	/**
	 * Sends the image stream with no session values.
	 */
	public void UpLoadImg(InputStream is, DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/uploadimg";
		RequestParams params = new RequestParams();
		params.put("img", is);
		System.out.println("----------上传图片："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Every argument is sent, including nulls, under keys that differ from the parameter names.
	 * For example, Adname goes to shouhuoren and isDefalAd to moren. LoadBeanShouHuoInfo posts to
	 * the same endpoint with extra fields.
	 */
	public void SaveAddress(String Adname,String Adnumber,String Adaddress,String province,String city,
			String area,String remark,String isDefalAd,String type,String id,String status, DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/modification";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("sheng", province);
		params.put("shi", city);
		params.put("xian", area);
		params.put("shouhuoren", Adname);
		params.put("mobile", Adnumber);
		params.put("jiedao", Adaddress);
		params.put("moren", isDefalAd);
		params.put("type", type);
		params.put("id", id);
		params.put("status", status);
		params.put("remark", remark);
		System.out.println("----------保存/修改 par:"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * type selects which list of records to load, and pgnm is the page number. Both are passed
	 * through unchanged apart from the int conversion.
	 */
	public void IndianaList(String type,int pgnm,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/myBuyList";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------夺宝记录"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Hits the same glist endpoint as loadShopList but filters by search text instead of order.
	 */
	public void loadSearchList(String search,int pgnm,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/glist";
		RequestParams params = new RequestParams();
		params.put("search", search);
		params.put("p", String.valueOf(pgnm));
		client.post(url, params, callback);
	}
	
	/**
	 * The log line runs before the session values are added, so on the type "3" path the printed
	 * params lack yhid and code.
	 */
	public void loadClassifyList(String cateid,int pgnm,String type,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/glist";
		RequestParams params = new RequestParams();
		params.put("cateid", cateid);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------分类列表par："+params);
		// Comparing in this order tolerates a null type, which simply takes the glist path. Only
		// the exact string "3" switches to the vipShop endpoint with session values.
		if("3".equals(type)){
			params.put("yhid",MyApp.uid);
			params.put("code",MyApp.code);
			client.post("http://www.shop.example/?/app/mobile/vipShop", params, callback);
		}else{
			client.post(url, params, callback);
		}
	}
	
	/**
	 * Its name differs from loadInfo further down only by case, and the two post to different
	 * endpoints.
	 */
	public void LoadInfo(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/myhome";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("----------个人资料par"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * No parameters, sent as a POST, unlike the GET used by loadCates.
	 */
	public void loadClassify(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/category";
		client.post(url, callback);
	}
	
	/**
	 * Calls ta.equals, so ta must be non-null. The string "1" means user_id is sent as yhid, and
	 * any other value sends the logged-in MyApp.uid instead.
	 */
	public void LoadIndanaDetailData(String shop_id,String user_id,String ta,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/buyDetail";
		RequestParams params = new RequestParams();
		params.put("shopid", shop_id);
		if(ta.equals("1")){
			params.put("yhid", user_id);
		}else{
			params.put("yhid", MyApp.uid);
		}
		System.out.println("-----------夺宝详情par"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Posts just the id. No session values are attached.
	 */
	public void LoadIndanaNumberData(String id,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/buynumber";
		RequestParams params = new RequestParams();
		params.put("id", id);
		System.out.println("-------夺宝号码par"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Shares its endpoint with LoadWinRecordDetails. This call sends a page number, while the
	 * other sends an id.
	 */
	public void LoadWinRecord(int p,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/orderlist";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		System.out.println("-------中奖纪录par"+params);
		client.post(url,params,callback);
	}
	
	/**
	 * The same address as LoadWinRecord. Sending id in place of p is what separates a single
	 * record from the paged list.
	 */
	public void LoadWinRecordDetails(String id,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/orderlist";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		System.out.println("----++++中奖纪录详情par"+params);
		client.post(url, params, callback);
	}
	
	//升级
	public void LoadVersion(String version,DefaultAsyncCallback callback){
		// The version string goes along with a fixed type value of "1".
		String url = "http://www.shop.example/?/app/home/version";
		RequestParams params = new RequestParams();
		params.put("version",version);
		params.put("type", "1");
		System.out.println("----------升级par："+params);
		client.post(url, params, callback);
	}
	//个人中心
	public void LoadUserCenter(String id,String type,int pgnm,DefaultAsyncCallback callback){
		// Sends two user ids: now_yhid is the logged-in MyApp.uid and yhid is the id argument, so
		// one endpoint serves both your own page and another user's.
		String url = "http://www.shop.example/?/app/mobile/getUserBuyList";
		RequestParams params = new RequestParams();
		params.put("now_yhid", MyApp.uid);
		params.put("yhid", id);
		params.put("type", type);
		params.put("p", String.valueOf(pgnm));
		System.out.println("----------个人中心par："+params);
		client.post(url, params, callback);
	}
	//最新揭晓
	public void LoadNew(String p,String cateID,DefaultAsyncCallbackShare callback){
		// cateid is included only when cateID is non-null, and the page is passed through as a
		// string.
		String url = "http://www.shop.example/?/app/mobile/lottery";
		RequestParams params = new RequestParams();
		if(cateID!=null)
		  params.put("cateid", cateID);
		params.put("p", p);
		System.out.println("----------最新揭晓par："+params);
		client.post(url, params, callback);
	}
	
	//猜你喜欢
	public void LoadGuess(DefaultAsyncCallbackShare callback){
		// A bare POST with no body, answered through the share callback type.
		String url = "http://www.shop.example/?/app/mobile/userlike";
		client.post(url, callback);
	}
	
	//购物车
	public void LoadCarList(String shopid,DefaultAsyncCallback callback){
		// Posts the shopid string as given. Its shape is set by the caller.
		String url = "http://www.shop.example/?/app/cart/cartlist";
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		System.out.println("----------购物车清单页par："+params);
		client.post(url, params, callback);
	}

	//消息中心
	public void loadInfo(DefaultAsyncCallback callback){
		// Posts only the session pair to the notice endpoint.
		String url = "http://www.shop.example/?/app/home/tongzhi";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	//地址收货信息
	public void LoadAddress(String id,String status,DefaultAsyncCallback callback){
		// id and status are forwarded as given beside the session pair. SaveAddress sends the same
		// status key when writing.
		String url = "http://www.shop.example/?/app/home/site";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		params.put("status", status);
		System.out.println("----------地址列表"+params);
		client.post(url, params,callback);
	}
	
	//删除收货地址
	public void DeleteAddress(String id,DefaultAsyncCallback callback){
		// Removes the entry matching id for the session user.
		String url = "http://www.shop.example/?/app/home/remove";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", id);
		System.out.println("----------删除地址"+params);
		client.post(url, params, callback);
	}
	
	//充值记录
	public void LoadRechargeRecord(int p,DefaultAsyncCallback callback){
		// A paged list: session pair plus an int page converted to a string.
		String url = "http://www.shop.example/?/app/home/getUserRecharge";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		System.out.println("----------充值记录par："+params);
		client.post(url, params, callback);
	}
	
	//我的红包
	public void LoadMyPacketInfo(String type,DefaultAsyncCallback callback){
		// The type argument is posted under the key status.
		String url = "http://www.shop.example/?/app/home/hongbao";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("status",type);
		System.out.println("-----我的红包"+params);
		client.post(url, params, callback);
	}
	
	//图文详情
	public void LoadContentDet(String id,DefaultAsyncCallback callback){
		// The id argument is posted as shopid.
		String url = "http://www.shop.example/?/app/mobile/content";
		RequestParams params = new RequestParams();
		params.put("shopid", id);
		System.out.println("--------图文详情par:"+params);
		client.post(url, params, callback);
	}
	
	//其他人的个人中心参数
	public void LoadUserCenterInfo(String id,DefaultAsyncCallback callback){
		// Sends only the viewed user's id as yhid, with no session values, so it also works
		// without a login.
		String url = "http://www.shop.example/?/app/mobile/userindex";
		RequestParams params = new RequestParams();
		params.put("yhid", id);
		System.out.println("---------------别人的个人中心par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * The score argument is sent under the key jifen.
	 */
	public void LoadExchangScore(String score,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/getjifen";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("jifen", score);
		System.out.println("------------兑换积分par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * The amount to exchange is sent under the key number.
	 */
	public void LoadExchangeRedBeg(String exchangeNum,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/gethongbao";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("number", exchangeNum);
		System.out.println("------------兑换红包par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Posts only the session pair.
	 */
	public void LoadMyExchangRecord(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/record";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("++++++我的兑换par"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Sends MyApp.uid but not MyApp.code.
	 */
	public void loadAbout(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/about";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		client.post(url, params, callback);
	}
	
	/**
	 * Posts a shopid with no session values.
	 */
	public void LoadCount(String shopid,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/calResult";
		RequestParams params = new RequestParams();
		params.put("shopid", shopid);
		System.out.println("---------计算详情par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * A bare POST with no parameters.
	 */
	public void loadOpenPirze(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/getURL";
		client.post(url, callback);
	}
	
	/**
	 * Like loadAbout, it sends yhid without code.
	 */
	public void loadGeneralizeShare(DefaultAsyncCallbackShare callback){
		String url = "http://www.shop.example/?/app/home/share";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		client.post(url, params,callback);
	}
	
	/**
	 * Links a record to an address: record_id becomes id and site_id becomes siteid.
	 */
	public void UpLoadShouHuoInfo(String site_id,String record_id,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/peisong";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", record_id);
		params.put("siteid", site_id);
		System.out.println("++++++确定地址par"+params);
		client.post(url, params, callback);
	}
	
	/**
	 * The record_id argument is sent as id beside the session pair.
	 */
	public void LoadAccomplishOrder(String record_id,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/accomplish";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("id", record_id);
		client.post(url, params, callback);
	}
	
	public void SubmitShareBask(String id,String imgPath,String shopID,String title,String content,
			DefaultAsyncCallback callback){
		// imgPath is sent as a string under fileurl_tmp. Any image sent earlier through UpLoadImg
		// is referred to here by path, not re-uploaded.
		String url= "http://www.shop.example/?/app/home/singleinsert";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("fileurl_tmp", imgPath);
		params.put("shopid", shopID);
		params.put("title",title);
		params.put("content", content);
		params.put("id", id);
		System.out.println("++++++添加晒单par"+params);
		client.post(url, params,callback);
	}
	
	/**
	 * The shopinfo string is posted unchanged under cart.
	 */
	public void LoadCarJiesuan(String shopinfo,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/cart/pay";
		RequestParams params = new RequestParams();
		params.put("yhid",MyApp.uid);
		params.put("code", MyApp.code);
		params.put("cart", shopinfo);
		System.out.println("----------购物清单结算par："+params);
		client.post(url, params, callback);
	}
	
	public void loadOrderSubmit(String shopinfo,String hongbaoID,String payID,String moneyID,
			DefaultAsyncCallback callback){
		// Sends the same cart string as LoadCarJiesuan, plus hid, pid and mid taken from the three
		// id arguments.
		String url = "http://www.shop.example/?/app/cart/paysubmit";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("cart",shopinfo);
		params.put("hid", hongbaoID);
		params.put("pid", payID);
		params.put("mid", moneyID);
		System.out.println("----------结算支付提交par："+params);
		client.post(url, params, callback);
	}
	
	public void loadCallBack(String ordernumber,int status,String shopid,String hongbaoID,
			String payID,String moneyID,DefaultAsyncCallback callback){
		// ordernumber is sent under its own name, and shopid travels under the key id.
		String url = "http://www.shop.example/?/app/cart/qiantai";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("ordernumber", ordernumber);
		params.put("id", shopid);
		System.out.println("----------订单提交回调par："+params);
		client.post(url,params,callback);
	}
	
	/**
	 * 充值支付列表
	 * @param callback
	 */
	public void loadRechargePayList(DefaultAsyncCallback callback){
		// Posts only the session pair to get the top-up options.
		String url = "http://www.shop.example/?/app/home/userrecharge";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		System.out.println("-----------充值支付列表par ："+params);
		client.post(url, params, callback);
	}
 
	/**
	 * Sends an empty RequestParams, so the log prints an empty set and the POST carries no fields.
	 */
	public void loadRechargePayListTishi(DefaultAsyncCallbackShare callback){
		String url = "http://www.shop.example/?/app/mobile/recharge";
		RequestParams params = new RequestParams();
		System.out.println("-----------充值支付列表par ："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * money and zhifu are passed through as strings with no checks.
	 */
	public void loadRechargeSubmit(String money,String zhifu,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/addmoney";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("money",money);
		params.put("zhifu", zhifu);
		System.out.println("----------充值提交par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Here the order number goes under the key order, not ordernumber, and the int status is sent
	 * as its decimal string.
	 */
	public void loadRechargeCallBack(String ordernumber,int status,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/appcalback";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("order", ordernumber);
		params.put("status", String.valueOf(status));
		System.out.println("----------充值提交回调par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * A bare POST with no parameters.
	 */
	public void LoadScoreValue(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/duihuan";
		client.post(url, callback);
	}
	
	/**
	 * Posts only the session pair.
	 */
	public void loadMyIncome(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/shareList";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * All five values are sent without null checks, and loginType is converted from int to its
	 * decimal string.
	 */
	public void ThirdLogin(String openid,String uid,String nickname,String profileImage,int loginType,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/user/callback";
		RequestParams params = new RequestParams();
		params.put("openid", openid);
		params.put("uid", uid);
		params.put("nickname", nickname);
		params.put("profileImage", profileImage);
		params.put("loginType",String.valueOf(loginType));
		System.out.println("---------第三方登录par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * This is the read step before LoadSignOn, and it sends only the session pair.
	 */
	public void LoadSignOnInfo(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/dj_qiandao";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * A fixed type of "1" is the only field, with no session values.
	 */
	public void LoadSignOnVlaue(DefaultAsyncCallbackShare callback){
		String url = "http://www.shop.example/?/app/home/tishi";
		RequestParams params = new RequestParams();
		params.put("type", "1");
		client.post(url, params, callback);
	}
	
	/**
	 * Adds the caller's type to the session pair.
	 */
	public void LoadSignOn(String type,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/qiandao";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("type", type);
		System.out.println("每日签到par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Posts only the session pair.
	 */
	public void loadNewBag(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/new_bag";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * Sends yhid and the status string but not code.
	 */
	public void loadShareSuccess(String status,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/addTuiGuang";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("status", status);
		System.out.println("分享是否成功par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * This call and the recruit calls below all send the session pair. Only loadRecruitRecord adds
	 * a page.
	 */
	public void loadRecruit(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/zhaomu";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	public void loadRecruitRuleMessage(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/td_article";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	public void loadRecruitRule(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/zhaorule";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * The int page p is sent as a string alongside the session pair.
	 */
	public void loadRecruitRecord(int p,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/tdrecord";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p",String.valueOf(p));
		client.post(url, params, callback);
	}
	
	public void loadRecruitRanking(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/mobile/tdlist";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * Posts only the session pair.
	 */
	public void loadGetHongbao(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/get_hongbao";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		client.post(url, params, callback);
	}
	
	/**
	 * A bare POST with no parameters.
	 */
	public void loadSetInfo(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/setup";
		client.post(url, callback);
	}
	
	/**
	 * No session values are sent, so this works before login. type, mobile and content go through
	 * unchanged.
	 */
	public void loadFeedBack(String type,String mobile,String content,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/feedback";
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("mobile", mobile);
		params.put("content", content);
		System.out.println("---------意见反馈par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * A bare POST with no parameters.
	 */
	public void loadServiceContract(DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/service";
		client.post(url, callback);
	}
	
	/**
	 * A paged list: session pair plus an int page converted to a string.
	 */
	public void loadWishList(int p,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/wish";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("p", String.valueOf(p));
		System.out.println("---------心愿清单par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * The title and content are posted beside the session pair.
	 */
	public void loadAddWish(String title,String content,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/addwish";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("code", MyApp.code);
		params.put("title", title);
		params.put("content", content);
		System.out.println("---------添加心愿par："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Like loadRechargePayListTishi, this posts an empty body.
	 */
	public void loadComputeDetailTishi(DefaultAsyncCallbackShare callback){
		String url = "http://www.shop.example/?/app/mobile/tishi";
		RequestParams params = new RequestParams();
		System.out.println("-----------计算详情提示par ："+params);
		client.post(url, params, callback);
	}
	
	/**
	 * Sends yhid and sid without code.
	 */
	public void loadShare(String sid,DefaultAsyncCallback callback){
		String url = "http://www.shop.example/?/app/home/detaile_share";
		RequestParams params = new RequestParams();
		params.put("yhid", MyApp.uid);
		params.put("sid",sid);
		System.out.println("---------商品详情分享par："+params);
		client.post(url, params, callback);
	}
	
	public void LoadBeanShouHuoInfo(String dizhiID,String sheng,String shi,String xian,String shouhuoren,
			String mobile,String jiedao,String moren,String type,String status,String qq,String game_name,String game_number,String game_zone,String game_nickname,String remark,
			DefaultAsyncCallback callback){
		// Uses the same endpoint as SaveAddress with the same keys, and adds qq, the game_ fields
		// and remark. Every argument is put even when it is null, so the caller fills each one.
		String url = "http://www.shop.example/?/app/home/modification";
		RequestParams params = new RequestParams();
		params.put("code", MyApp.code);
		params.put("yhid", MyApp.uid);
		params.put("id", dizhiID);
		params.put("sheng", sheng);
		params.put("shi", shi);
		params.put("xian", xian);
		params.put("shouhuoren", shouhuoren);
		params.put("mobile", mobile);
		params.put("jiedao",jiedao);
		params.put("moren", moren);
		params.put("type", type);
		params.put("status", status);
		params.put("qq", qq);
		params.put("game_name", game_name);
		params.put("game_number", game_number);
		params.put("game_zone", game_zone);
		params.put("game_nickname", game_nickname);
		params.put("remark", remark);
		System.out.println("商品收货信息par："+params);
		client.post(url, params, callback);
	}
	
}
