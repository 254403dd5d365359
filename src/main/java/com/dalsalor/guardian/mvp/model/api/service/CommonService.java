/*
 * Declares the Retrofit interface that turns each method call into one HTTP request, returning an
 * RxJava Observable of the parsed reply. No request is sent until that Observable is subscribed.
 * Most methods are form-encoded: each @Field parameter becomes one name=value pair, in parameter
 * order and percent-encoded, and a null value drops that pair. A few methods take a prebuilt
 * RequestBody and send it whole. The @Multipart ones send each @Part as its own part, with a map
 * of extra parts for files. The declared result type decides which entity the response body is
 * parsed into.
 */
package com.dalsalor.guardian.mvp.model.api.service;

import com.dalsalor.guardian.mvp.model.ValueHolder;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeRateResult;
import com.dalsalor.guardian.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.dalsalor.guardian.mvp.model.entity.FollowListResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsReplyListResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MyFriendContentResult;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotRecordResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The single Retrofit service used by the models (and by MainActivity / GameDownloadAdapter).
 * Base URL, paths and verbs are not recoverable from the tree: every method is a POST to
 * "api/&lt;methodName&gt;"; form fields are named after the calling model's parameters
 * ("os" is the fixed "1" the models send, "uid" the current user id from AppHelper). Signed
 * requests use the keys of the signed map (cid, appuserid, timestamp, sign, ...).
 */
public interface CommonService {

    /**
     * The nickname travels as a single form pair. Characters such as & or = are percent-encoded,
     * so they cannot split or forge other fields. A null nickName removes the pair entirely rather
     * than sending it empty.
     */
    @FormUrlEncoded @POST("api/appNicknameEdit") Observable<BaseResult> appNicknameEdit(@Field("nickName") String nickName, @Field("token") String token, @Field("uid") String uid, @Field("os") String os);

    // 提交返利申请数据
    @POST("api/applyWelfare") Observable<BaseResult2> applyWelfare(@Body RequestBody body);

    /**
     * All eight values, the amount included, are strings sent exactly as given. For example,
     * "100.00" goes out as amount=100.00, so any formatting or rounding happens before the call.
     */
    @FormUrlEncoded @POST("api/appwithdrawals") Observable<BaseResult> appwithdrawals(@Field("account") String account, @Field("banknum") String banknum, @Field("bankname") String bankname, @Field("openbank") String openbank, @Field("openname") String openname, @Field("amount") String amount, @Field("token") String token, @Field("os") String os);

    /**
     * Example: state "0", size "10", page "1", uid "42", os "1" produce the body
     * state=0&size=10&page=1&uid=42&os=1, in parameter order.
     */
    @FormUrlEncoded @POST("api/appwithdrawalslist") Observable<WithdrawalsListResult> appwithdrawalslist(@Field("state") String state, @Field("size") String size, @Field("page") String page, @Field("uid") String uid, @Field("os") String os);

    // 取消用户关注
    @FormUrlEncoded @POST("api/cancelUserFollow") Observable<BaseResult> cancelUserFollow(@Field("os") String os, @Field("uid") String uid, @Field("friendId") String friendId, @Field("cancel") String cancel);

    /**
     * Takes the same four fields in the same order as getForumReadRecord. Only the path differs,
     * and both replies are parsed as BaseResult.
     */
    @FormUrlEncoded @POST("api/changeForumReadRecord") Observable<BaseResult> changeForumReadRecord(@Field("uid") String uid, @Field("os") String os, @Field("token") String token, @Field("ver") String ver);

    /**
     * Keys the user by loginName rather than uid, with the message chosen by id.
     */
    @FormUrlEncoded @POST("api/changeMessageStatus") Observable<BaseResult> changeMessageStatus(@Field("loginName") String loginName, @Field("os") String os, @Field("id") String id);

    // 修改登录密码
    @FormUrlEncoded @POST("api/changePassword") Observable<BaseResult<String>> changePassword(@Field("userId") String userId, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd, @Field("uid") String uid, @Field("os") String os);

    /**
     * Sends nothing but the token. If the token is null, Retrofit drops the pair and the form body
     * goes out with no fields.
     */
    @FormUrlEncoded @POST("api/checkAgain") Observable<BaseResult2> checkAgain(@Field("token") String token);

    // 查询信息提交情况
    @FormUrlEncoded @POST("api/checkApplyInfo") Observable<CheckApplyInfoResult> checkApplyInfo(@Field("gameId") String gameId, @Field("welfareId") int welfareId, @Field("cid") int cid, @Field("userId") String userId, @Field("type") String type);

    /**
     * Carries uid, os, ver and cid as strings. The reply is parsed into the generic BaseResult,
     * not a dedicated entity.
     */
    @FormUrlEncoded @POST("api/checkGoodsIslogin") Observable<BaseResult> checkGoodsIslogin(@Field("uid") String uid, @Field("os") String os, @Field("ver") String ver, @Field("cid") String cid);

    /**
     * Both ids are ints, which Retrofit writes as decimal text: rechargeid 1024 and type 2 give
     * rechargeid=1024&type=2. As primitives they can never be null, so they are never left out.
     */
    @FormUrlEncoded @POST("api/checkRecharge") Observable<BaseResult2> checkRecharge(@Field("rechargeid") int rechargeid, @Field("type") int type);

    // 获取福利详情 / 福利礼包信息
    @FormUrlEncoded @POST("api/checkWelfareMsg") Observable<WelfareDetailResult> checkWelfareMsg(@Field("gameId") int gameId, @Field("state") int state, @Field("userid") int userid, @Field("token") String token, @Field("os") String os);

    // 提交福利申领数据
    @POST("api/choiceAward") Observable<BaseResult2> choiceAward(@Body RequestBody body);

    /**
     * Sends os and uid first, then the pid and fid pair that isAccept and userThumbs also carry.
     */
    @FormUrlEncoded @POST("api/closeQuiz") Observable<BaseResult> closeQuiz(@Field("os") String os, @Field("uid") String uid, @Field("pid") String pid, @Field("fid") String fid);

    /**
     * Form-encoded overload of commitComment. It posts the same thirteen fields to the same path
     * as the multipart overload, but with no image parts. Java selects it whenever no file map is
     * passed.
     */
    @FormUrlEncoded @POST("api/commitComment") Observable<BaseResult> commitComment(@Field("cid") String cid, @Field("content") String content, @Field("gameId") String gameId, @Field("type") String type, @Field("userid") String userid, @Field("pid") String pid, @Field("appUserId") String appUserId, @Field("timestamp") String timestamp, @Field("sign") String sign, @Field("sign_type") String sign_type, @Field("share_pas") String share_pas, @Field("sharecode") String sharecode, @Field("uid") String uid);

    // 发表评论带图片: the same fields as parts, with images file0, file1, ...
    @Multipart @POST("api/commitComment") Observable<BaseResult> commitComment(@Part("cid") String cid, @Part("content") String content, @Part("gameId") String gameId, @Part("type") String type, @Part("userid") String userid, @Part("pid") String pid, @Part("appUserId") String appUserId, @Part("timestamp") String timestamp, @Part("sign") String sign, @Part("sign_type") String sign_type, @Part("share_pas") String share_pas, @Part("sharecode") String sharecode, @Part("uid") String uid, @PartMap Map<String, RequestBody> files);

    // 关注游戏
    @FormUrlEncoded @POST("api/gameFollowChange") Observable<BaseResult> gameFollowChange(@Field("gameId") String gameId, @Field("userId") String userId, @Field("os") String os, @Field("op") String op);

    /**
     * Posts the caller-built RequestBody unchanged, so its content type and contents are decided
     * where it is made. A null body makes Retrofit throw instead of sending.
     */
    @POST("api/gameGiftList") Observable<GiftResult> gameGiftList(@Body RequestBody params);

    /**
     * size is a count but typed String, so callers pass text such as "10". A null keywords value
     * simply leaves the pair out.
     */
    @FormUrlEncoded @POST("api/gameSearchRecordList") Observable<SearchGameRecordResult> gameSearchRecordList(@Field("keywords") String keywords, @Field("os") String os, @Field("userId") String userId, @Field("type") String type, @Field("size") String size);

    /**
     * Paging fields here are named pageNumber and pageSize. Other list calls use page, size or
     * pagesize, and the server receives exactly the name written in each annotation.
     */
    @FormUrlEncoded @POST("api/gameStrategyList") Observable<GameStrategyResult> gameStrategyList(@Field("gameId") String gameId, @Field("os") String os, @Field("pageNumber") String pageNumber, @Field("pageSize") String pageSize);

    // 获取游戏评论列表数据
    @FormUrlEncoded @POST("api/getAllGameComment") Observable<AllGameCommentResult> getAllGameComment(@Field("gameId") String gameId, @Field("msgId") String msgId, @Field("comment") String comment, @Field("starLv") String starLv, @Field("uid") String uid, @Field("os") String os, @Field("pageNum") String pageNum);

    // balance query (also reused by some models for other actions)
    @FormUrlEncoded @POST("api/getAppBalance") Observable<BaseResult> getAppBalance(@Field("token") String token, @Field("uid") String uid, @Field("os") String os);

    /**
     * Sends cid, playmonth and url, and carries neither os nor uid, unlike most form calls here.
     */
    @FormUrlEncoded @POST("api/getAppVip") Observable<GetVipResult> getAppVip(@Field("cid") String cid, @Field("playmonth") String playmonth, @Field("url") String url);

    /**
     * Keyed by appid and userid with a token. The reply is parsed as MyGradeResult.
     */
    @FormUrlEncoded @POST("api/getAppVipInfo") Observable<MyGradeResult> getAppVipInfo(@Field("appid") String appid, @Field("userid") String userid, @Field("token") String token);

    /**
     * Shares the addgalleryip and lock fields with isCustomSubApp and adds phone. The reply is a
     * BaseResult.
     */
    @FormUrlEncoded @POST("api/getAppuserScore") Observable<BaseResult> getAppuserScore(@Field("cid") String cid, @Field("addgalleryip") String addgalleryip, @Field("uid") String uid, @Field("lock") String lock, @Field("phone") String phone);

    /**
     * page is an int while pagesize is a String. For example, page 2 with pagesize "20" gives
     * page=2&pagesize=20. page is always sent, since a primitive is never null.
     */
    @FormUrlEncoded @POST("api/getChargeList") Observable<OrderHistoryResult> getChargeList(@Field("gameId") String gameId, @Field("page") int page, @Field("pagesize") String pagesize, @Field("uid") String uid, @Field("os") String os);

    /**
     * Sends fd, token, agree and version_name. The version key is snake_case here, whereas other
     * calls send ver.
     */
    @FormUrlEncoded @POST("api/getChargeRate") Observable<ChargeRateResult> getChargeRate(@Field("fd") String fd, @Field("token") String token, @Field("agree") String agree, @Field("version_name") String version_name);

    // 获取该游戏评论列表
    @FormUrlEncoded @POST("api/getCommentInfo") Observable<GameCommentResult> getCommentInfo(@Field("service") String service, @Field("gid") String gid, @Field("uid") String uid, @Field("os") String os);

    // 获取评论消息
    @FormUrlEncoded @POST("api/getCommentMessage") Observable<MessageResult> getCommentMessage(@Field("cid") String cid, @Field("os") String os, @Field("objuserId") String objuserId, @Field("uid") String uid);

    /**
     * Only two pairs, userId and forumId. The path segment is part of the URL and must stay
     * spelled exactly as written.
     */
    @FormUrlEncoded @POST("api/getCommisionInfo") Observable<ShareProfitResult> getCommisionInfo(@Field("userId") String userId, @Field("forumId") String forumId);

    /**
     * Paged by page on top of the userId, token and day_id trio that getRegistList, getRegistTotal
     * and getTotalCommision also send.
     */
    @FormUrlEncoded @POST("api/getCommisionList") Observable<ShareEarningsListResult> getCommisionList(@Field("userId") String userId, @Field("token") String token, @Field("day_id") String day_id, @Field("page") String page);

    /**
     * Sends os, forumId and uid in that order, and the reply is parsed as FriendDefaultGameResult.
     */
    @FormUrlEncoded @POST("api/getDefaultGame") Observable<FriendDefaultGameResult> getDefaultGame(@Field("os") String os, @Field("forumId") String forumId, @Field("uid") String uid);

    // 获取用户折扣率 (os/ver from the caller; the trailing fixed "1" is sent as type)
    @FormUrlEncoded @POST("api/getDiscount") Observable<AccountDiscountResult> getDiscount(@Field("gameID") String gameID, @Field("os") String os, @Field("ver") String ver, @Field("userName") String userName, @Field("userToken") String userToken, @Field("type") String type);

    // 获取游戏折扣信息
    @FormUrlEncoded @POST("api/getDiscountInfo") Observable<DiscountResult> getDiscountInfo(@Field("gameId") String gameId, @Field("serviceId") String serviceId, @Field("cid") String cid, @Field("os") String os);

    // 获取游戏下载信息
    @FormUrlEncoded @POST("api/getDownloadInfo") Observable<DownloadInfoResult> getDownloadInfo(@Field("gameID") String gameID, @Field("channelID") String channelID, @Field("pkg") String pkg, @Field("os") String os);

    /**
     * Six pairs in order: os, uid, fid, gid, curPage, orderType. Paging is named curPage here,
     * while getForumList uses page.
     */
    @FormUrlEncoded @POST("api/getForumDetail") Observable<ForumDetailResult> getForumDetail(@Field("os") String os, @Field("uid") String uid, @Field("fid") String fid, @Field("gid") String gid, @Field("curPage") String curPage, @Field("orderType") String orderType);

    // 获取帖子列表
    @FormUrlEncoded @POST("api/getForumList") Observable<FriendsResult> getForumList(@Field("fid") String fid, @Field("gid") String gid, @Field("repliesCount") String repliesCount, @Field("os") String os, @Field("sortBy") String sortBy, @Field("filterBy") String filterBy, @Field("page") String page);

    // 获取论坛消息
    @FormUrlEncoded @POST("api/getForumReadRecord") Observable<BaseResult> getForumReadRecord(@Field("uid") String uid, @Field("os") String os, @Field("token") String token, @Field("ver") String ver);

    // 获取游戏帐号信息 (signed: cid, pfgameid, appuserid, timestamp, os, gaid, phone)
    @FormUrlEncoded @POST("api/getGameAccount") Observable<GameAccountResult> getGameAccount(@Field("appuserid") String appuserid, @Field("gaid") String gaid, @Field("pfgameid") String pfgameid, @Field("cid") String cid, @Field("os") String os, @Field("sign") String sign, @Field("timestamp") String timestamp, @Field("phone") String phone);

    /**
     * Its reply is parsed into ValueHolder from the model package, not an entity class, so the
     * shape that class declares governs the parsing.
     */
    @FormUrlEncoded @POST("api/getGameDenomination") Observable<ValueHolder> getGameDenomination(@Field("gameId") String gameId, @Field("service") String service, @Field("userName") String userName, @Field("userToken") String userToken, @Field("denomination") String denomination);

    // 获取游戏详情数据
    @FormUrlEncoded @POST("api/getGameDetail") Observable<GameDetailResult> getGameDetail(@Field("gameID") String gameID, @Field("channelID") String channelID, @Field("pkg") String pkg, @Field("os") String os, @Field("verCode") String verCode);

    /**
     * Like gameGiftList, it sends a prepared RequestBody as is. The reply is parsed into
     * BaseMesgResult.
     */
    @POST("api/getGameGift") Observable<BaseMesgResult> getGameGift(@Body RequestBody params);

    /**
     * userId goes first on the wire because it is the first parameter. page and size are strings,
     * e.g. "1" and "20" give page=1&size=20 at the end.
     */
    @FormUrlEncoded @POST("api/getGameInfoByNameTwo") Observable<SearchGameResult> getGameInfoByNameTwo(@Field("userId") String userId, @Field("keywords") String keywords, @Field("os") String os, @Field("page") String page, @Field("size") String size);

    // 获取游戏分类/版本信息
    @FormUrlEncoded @POST("api/getGameType") Observable<GameTypeResult> getGameType(@Field("os") String os, @Field("gameId") String gameId, @Field("uid") String uid);

    /**
     * Takes the same gameId and os pair as getGoodsInfo's neighbour getGoodsServer, but yields a
     * ProductNameResult.
     */
    @FormUrlEncoded @POST("api/getGoodsInfo") Observable<ProductNameResult> getGoodsInfo(@Field("gameId") String gameId, @Field("os") String os);

    /**
     * Same two pairs as getGoodsInfo; only the path and the GoodsServerResult type differ.
     */
    @FormUrlEncoded @POST("api/getGoodsServer") Observable<GoodsServerResult> getGoodsServer(@Field("gameId") String gameId, @Field("os") String os);

    // 获取首页推荐游戏列表
    @FormUrlEncoded @POST("api/getHomeData") Observable<RecommentResult> getHomeData(@Field("pageSize") String pageSize, @Field("page") String page, @Field("os") String os, @Field("chnnel") String chnnel);

    /**
     * Sends gameId, page and os with no user field, so the same arguments always produce the same
     * request.
     */
    @FormUrlEncoded @POST("api/getHotComment") Observable<HotCommentResult> getHotComment(@Field("gameId") String gameId, @Field("page") String page, @Field("os") String os);

    /**
     * Names the user twice, by userid and by loginName, next to piecetag, cid and os.
     */
    @FormUrlEncoded @POST("api/getLimitPackage") Observable<LimitPackageResult> getLimitPackage(@Field("userid") String userid, @Field("loginName") String loginName, @Field("piecetag") String piecetag, @Field("cid") String cid, @Field("os") String os);

    /**
     * Paged by page with cid, os and loginName. changeMessageStatus keys the user by the same
     * loginName name.
     */
    @FormUrlEncoded @POST("api/getMessageList") Observable<MessageCenterResult> getMessageList(@Field("cid") String cid, @Field("os") String os, @Field("loginName") String loginName, @Field("page") String page);

    // 用户消息状况
    @FormUrlEncoded @POST("api/getMessageStatus") Observable<BaseResult> getMessageStatus(@Field("cid") String cid, @Field("os") String os, @Field("timeTag") String timeTag);

    // 请求用户账号状态
    @FormUrlEncoded @POST("api/getMinimumLading") Observable<BaseResult> getMinimumLading(@Field("userToken") String userToken, @Field("os") String os);

    /**
     * userId and uid are separate pairs, so each must be filled. A null in either drops only that
     * pair.
     */
    @FormUrlEncoded @POST("api/getMyAccount") Observable<MyAccountResult> getMyAccount(@Field("gameId") String gameId, @Field("userId") String userId, @Field("uid") String uid, @Field("os") String os);

    /**
     * Same os, uid, page, pageSize shape and order as getUserFollowList and myGameFollowList; only
     * the path and result type differ.
     */
    @FormUrlEncoded @POST("api/getMyFansList") Observable<FansListResult> getMyFansList(@Field("os") String os, @Field("uid") String uid, @Field("page") String page, @Field("pageSize") String pageSize);

    // 获取最新一条公告
    @FormUrlEncoded @POST("api/getNewestNotice") Observable<NewNotice> getNewestNotice(@Field("cid") String cid, @Field("os") String os);

    /**
     * timeTag is sent as whatever text the caller builds, as in getMessageStatus and
     * uploadLocation.
     */
    @FormUrlEncoded @POST("api/getOpenServerList") Observable<OpenServerResult> getOpenServerList(@Field("timeTag") String timeTag, @Field("uid") String uid, @Field("os") String os);

    /**
     * Only cid and os are sent, and the reply is parsed into PlatformResult.
     */
    @FormUrlEncoded @POST("api/getPlatform") Observable<PlatformResult> getPlatform(@Field("cid") String cid, @Field("os") String os);

    /**
     * Paged by page and pageSize, both strings, for the given userId with os.
     */
    @FormUrlEncoded @POST("api/getRebateList") Observable<RebateListResult> getRebateList(@Field("userId") String userId, @Field("os") String os, @Field("page") String page, @Field("pageSize") String pageSize);

    // 获取最近充值过的游戏 (the fixed "1" comes before the caller's os and is sent as type)
    @FormUrlEncoded @POST("api/getRecentPayGames") Observable<RecentPayGame> getRecentPayGames(@Field("userid") String userid, @Field("loginname") String loginname, @Field("type") String type, @Field("os") String os, @Field("amount") String amount);

    /**
     * Same userId, token and day_id as getRegistTotal plus page, with the reply parsed into
     * ShareUserListResult.
     */
    @FormUrlEncoded @POST("api/getRegistList") Observable<ShareUserListResult> getRegistList(@Field("userId") String userId, @Field("token") String token, @Field("day_id") String day_id, @Field("page") String page);

    /**
     * Identical fields and result type to getTotalCommision; only the path differs.
     */
    @FormUrlEncoded @POST("api/getRegistTotal") Observable<ShareEarningsResult> getRegistTotal(@Field("userId") String userId, @Field("token") String token, @Field("day_id") String day_id);

    /**
     * Sends cid, total, gameId, page, flag and os. Both total and page are strings, e.g. total
     * "10" and page "1".
     */
    @FormUrlEncoded @POST("api/getReplyComment") Observable<ReplyCommentResult> getReplyComment(@Field("cid") String cid, @Field("total") String total, @Field("gameId") String gameId, @Field("page") String page, @Field("flag") String flag, @Field("os") String os);

    // post replies; the current user id is sent as userid, the caller's uid as uid
    @FormUrlEncoded @POST("api/getReplyList") Observable<FriendsReplyListResult> getReplyList(@Field("os") String os, @Field("userid") String userid, @Field("fid") String fid, @Field("cid") String cid, @Field("type") String type, @Field("gid") String gid, @Field("pageSize") String pageSize, @Field("uid") String uid);

    /**
     * Five plain strings and no user field. The reply is a generic BaseResult.
     */
    @FormUrlEncoded @POST("api/getShareLink") Observable<BaseResult> getShareLink(@Field("shareType") String shareType, @Field("gameId") String gameId, @Field("targetType") String targetType, @Field("type") String type, @Field("source") String source);

    /**
     * Sends userid, pfgameid, platformid, pfgamename, os and imei. Each value, imei included, goes
     * out exactly as the caller supplies it.
     */
    @FormUrlEncoded @POST("api/getSubPackage") Observable<SubPackageResult> getSubPackage(@Field("userid") String userid, @Field("pfgameid") String pfgameid, @Field("platformid") String platformid, @Field("pfgamename") String pfgamename, @Field("os") String os, @Field("imei") String imei);

    /**
     * Same three pairs and ShareEarningsResult type as getRegistTotal.
     */
    @FormUrlEncoded @POST("api/getTotalCommision") Observable<ShareEarningsResult> getTotalCommision(@Field("userId") String userId, @Field("token") String token, @Field("day_id") String day_id);

    // 申请账号充值数据
    @FormUrlEncoded @POST("api/getUserAccount") Observable<ChargeAccountResult> getUserAccount(@Field("gameID") String gameID, @Field("service") String service, @Field("cid") String cid, @Field("userName") String userName, @Field("userToken") String userToken);

    /**
     * Example: os "1", uid "42", page "1" and pageSize "20" give os=1&uid=42&page=1&pageSize=20.
     */
    @FormUrlEncoded @POST("api/getUserFollowList") Observable<FollowListResult> getUserFollowList(@Field("os") String os, @Field("uid") String uid, @Field("page") String page, @Field("pageSize") String pageSize);

    // 获取用户(游戏客服)服务列表
    @FormUrlEncoded @POST("api/getUserService") Observable<UserServiceResult> getUserService(@Field("cid") String cid, @Field("os") String os, @Field("channelId") String channelId);

    // 获取用户验证码 (type = purpose: "1" register, "2" reset password)
    @FormUrlEncoded @POST("api/getVerifyCode") Observable<BaseResult> getVerifyCode(@Field("phone") String phone, @Field("type") String type, @Field("uid") String uid, @Field("os") String os);

    // 获取版本号 (subchannel 子渠道id, source 渠道来源)
    @FormUrlEncoded @POST("api/getVersionInfo") Observable<VersionResult> getVersionInfo(@Field("cid") String cid, @Field("os") String os, @Field("type") String type, @Field("subchannel") String subchannel, @Field("token") String token, @Field("source") String source, @Field("imei") String imei);

    // VIP levels; the current user id is sent as userid, the caller's uid as uid
    @FormUrlEncoded @POST("api/getVip") Observable<VipResult> getVip(@Field("os") String os, @Field("userid") String userid, @Field("gameId") String gameId, @Field("uid") String uid, @Field("channelId") String channelId);

    /**
     * Uses lowercase pagesize like getChargeList, where other calls send pageSize. The exact key
     * string is what the server receives.
     */
    @FormUrlEncoded @POST("api/goodsSeverList") Observable<GoodsDetailResult> goodsSeverList(@Field("gameId") String gameId, @Field("page") String page, @Field("pagesize") String pagesize, @Field("os") String os);

    /**
     * Sends cid instead of keywords and limits with total rather than size, unlike
     * gameSearchRecordList.
     */
    @FormUrlEncoded @POST("api/homeGameSearchRecordList") Observable<SearchHotRecordResult> homeGameSearchRecordList(@Field("cid") String cid, @Field("os") String os, @Field("userId") String userId, @Field("type") String type, @Field("total") String total);

    // 获取首页banner图
    @FormUrlEncoded @POST("api/homepageBannerImg") Observable<HomeHeaderResult> homepageBannerImg(@Field("os") String os, @Field("cid") String cid);

    // 获取首页页面列表
    @FormUrlEncoded @POST("api/homepageList") Observable<HomeDataResult> homepageList(@Field("os") String os, @Field("cid") String cid, @Field("page") String page, @Field("pageSize") String pageSize);

    // 获取首页更多游戏
    @FormUrlEncoded @POST("api/homepageMoreGameList") Observable<MoreGameResult> homepageMoreGameList(@Field("cid") String cid, @Field("os") String os, @Field("page") String page, @Field("pageSize") String pageSize);

    // 获取充值类型
    @FormUrlEncoded @POST("api/initPayType") Observable<PayTypeResult> initPayType(@Field("cid") String cid, @Field("os") String os, @Field("type") String type);

    /**
     * Six pairs: rid and type added after the pid and fid pair that closeQuiz sends.
     */
    @FormUrlEncoded @POST("api/isAccept") Observable<BaseResult> isAccept(@Field("os") String os, @Field("uid") String uid, @Field("pid") String pid, @Field("fid") String fid, @Field("rid") String rid, @Field("type") String type);

    /**
     * Sends addgalleryip and a separate ip, along with uid, cid and lock.
     */
    @FormUrlEncoded @POST("api/isCustomSubApp") Observable<BaseResult> isCustomSubApp(@Field("uid") String uid, @Field("addgalleryip") String addgalleryip, @Field("ip") String ip, @Field("cid") String cid, @Field("lock") String lock);

    /**
     * Adds friendId between uid and page in the paged os, uid, page, pageSize shape.
     */
    @FormUrlEncoded @POST("api/myForumList") Observable<MyFriendContentResult> myForumList(@Field("os") String os, @Field("uid") String uid, @Field("friendId") String friendId, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * Same four-field paged shape as getMyFansList; the reply is parsed as FollowGameListResult.
     */
    @FormUrlEncoded @POST("api/myGameFollowList") Observable<FollowGameListResult> myGameFollowList(@Field("os") String os, @Field("uid") String uid, @Field("page") String page, @Field("pageSize") String pageSize);

    /**
     * page is a String while type is an int. For example, type 1 becomes type=1 and is always
     * present.
     */
    @FormUrlEncoded @POST("api/myGameGift") Observable<MyGiftResult> myGameGift(@Field("gameId") String gameId, @Field("page") String page, @Field("uid") String uid, @Field("os") String os, @Field("type") int type);

    // signed recharge (signed: cid, phone, appuserid, amount, timestamp, os)
    @FormUrlEncoded @POST("api/recharge") Observable<BaseResult> recharge(@Field("sgid") String sgid, @Field("uid") String uid, @Field("os") String os, @Field("payType") String payType, @Field("amount") String amount, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * Same seven pairs as recharge, but the reply is parsed into WechatResult. rechargeWechatWap
     * differs by adding type before timestamp.
     */
    @FormUrlEncoded @POST("api/rechargeWechat") Observable<WechatResult> rechargeWechat(@Field("sgid") String sgid, @Field("uid") String uid, @Field("os") String os, @Field("payType") String payType, @Field("amount") String amount, @Field("timestamp") String timestamp, @Field("sign") String sign);

    // the extra constant "1" before the timestamp is sent as type
    @FormUrlEncoded @POST("api/rechargeWechatWap") Observable<BaseResult> rechargeWechatWap(@Field("sgid") String sgid, @Field("uid") String uid, @Field("os") String os, @Field("payType") String payType, @Field("amount") String amount, @Field("type") String type, @Field("timestamp") String timestamp, @Field("sign") String sign);

    // register (signed: cid, code, phone, os)
    @FormUrlEncoded @POST("api/register") Observable<LoginResult> register(@Field("phone") String phone, @Field("cid") String cid, @Field("password") String password, @Field("code") String code, @Field("uuid") String uuid, @Field("os") String os, @Field("sign") String sign, @Field("smsCallingCode") String smsCallingCode);

    // multipart reply with images (signed: cid, forumid, appuserid, timestamp, os)
    @Multipart @POST("api/replyFriends") Observable<BaseResult> replyFriends(@Part("os") String os, @Part("appuserid") String appuserid, @Part("cid") String cid, @Part("phone") String phone, @Part("fileCount") String fileCount, @Part("play_type") String play_type, @Part("addgalleryip") String addgalleryip, @Part("forumid") String forumid, @PartMap Map<String, RequestBody> files, @Part("sex") String sex, @Part("ver") String ver, @Part("sign") String sign, @Part("timestamp") String timestamp);

    // 提交重置密码请求
    @FormUrlEncoded @POST("api/resetPassword") Observable<BaseResult> resetPassword(@Field("type") String type, @Field("pwd") String pwd, @Field("vercode") String vercode, @Field("confirm") String confirm, @Field("uid") String uid);

    // the caller's os comes first; the trailing fixed "1" is sent as type
    @FormUrlEncoded @POST("api/savepushtoken") Observable<BaseResult2> savepushtoken(@Field("os") String os, @Field("userid") int userid, @Field("client_id") String client_id, @Field("type") String type);

    /**
     * Sends keywords last, after page, userId, os and total. A null keywords value leaves just the
     * first four pairs.
     */
    @FormUrlEncoded @POST("api/searchHotComment") Observable<SearchHotCommentResult> searchHotComment(@Field("page") String page, @Field("userId") String userId, @Field("os") String os, @Field("total") String total, @Field("keywords") String keywords);

    // 评论点赞及取消 (cid = comment id, point = like/unlike)
    @FormUrlEncoded @POST("api/setUpvote") Observable<BaseResult> setUpvote(@Field("cid") String cid, @Field("point") String point, @Field("uid") String uid, @Field("os") String os);

    /**
     * The payPassword string goes out exactly as passed, apart from percent-encoding, alongside
     * userId, uid and os.
     */
    @FormUrlEncoded @POST("api/setUserPaypwd") Observable<BaseResult> setUserPaypwd(@Field("userId") String userId, @Field("payPassword") String payPassword, @Field("uid") String uid, @Field("os") String os);

    // 添加积分 (signed: cid, appuserid, timestamp, os, type, phone)
    @FormUrlEncoded @POST("api/shareScoreAdd") Observable<BaseResult> shareScoreAdd(@Field("cid") String cid, @Field("os") String os, @Field("appuserid") String appuserid, @Field("ver") String ver, @Field("phone") String phone, @Field("type") String type, @Field("timestamp") String timestamp, @Field("sign") String sign);

    /**
     * Three lowercase keys, objuserid, telephone and gameid, and no os field.
     */
    @FormUrlEncoded @POST("api/showRedPacket") Observable<UserAwardResult> showRedPacket(@Field("objuserid") String objuserid, @Field("telephone") String telephone, @Field("gameid") String gameid);

    // 上传头像
    @Multipart @POST("api/uploadFile") Observable<BaseResult<String>> uploadFile(@Part("userId") String userId, @Part("uid") String uid, @Part("os") String os, @PartMap Map<String, RequestBody> files);

    // 发布动态: multipart images file0, file1, ... (signed: cid, appuserid, timestamp, os)
    @Multipart @POST("api/uploadFriends") Observable<BaseResult> uploadFriends(@Part("uid") String uid, @Part("appuserid") String appuserid, @Part("cid") String cid, @Part("sign") String sign, @Part("fileCount") String fileCount, @Part("lock") String lock, @Part("desc_url") String desc_url, @PartMap Map<String, RequestBody> files, @Part("domain") String domain, @Part("sign_type") String sign_type, @Part("ver") String ver, @Part("login") String login, @Part("timestamp") String timestamp);

    // 上传位置
    @FormUrlEncoded @POST("api/uploadLocation") Observable<BaseResult> uploadLocation(@Field("cid") String cid, @Field("os") String os, @Field("latitude") String latitude, @Field("longitude") String longitude, @Field("timeTag") String timeTag);

    /**
     * limit is an int, so 10 becomes limit=10, while page and keywords are strings that drop out
     * when null.
     */
    @FormUrlEncoded @POST("api/userApplyList") Observable<RebateRecordResult> userApplyList(@Field("page") String page, @Field("keywords") String keywords, @Field("limit") int limit, @Field("cid") String cid, @Field("os") String os);

    // 用户关注
    @FormUrlEncoded @POST("api/userFollow") Observable<BaseResult> userFollow(@Field("os") String os, @Field("uid") String uid, @Field("friendId") String friendId, @Field("cancel") String cancel);

    // 登录
    @FormUrlEncoded @POST("api/userLogin") Observable<LoginResult> userLogin(@Field("username") String username, @Field("password") String password, @Field("os") String os, @Field("uid") String uid, @Field("verifyphone") String verifyphone);

    // 提交上传选择的游戏分类/版本数据
    @FormUrlEncoded @POST("api/userSelGameType") Observable<BaseResult> userSelGameType(@Field("uid") String uid, @Field("fid") String fid, @Field("os") String os, @Field("gid") String gid);

    // 用户点赞
    @FormUrlEncoded @POST("api/userThumbs") Observable<BaseResult> userThumbs(@Field("uid") String uid, @Field("pid") String pid, @Field("os") String os, @Field("fid") String fid, @Field("flag") String flag);

    // 验证用户账号
    @FormUrlEncoded @POST("api/validate") Observable<ChargeAccountResult> validate(@Field("loginType") String loginType, @Field("userName") int userName, @Field("userToken") String userToken, @Field("os") String os);

    // 查询该的福利领取状态信息
    @FormUrlEncoded @POST("api/validateAmount") Observable<WelfareValidateAmountResult> validateAmount(@Field("gameId") int gameId, @Field("cid") String cid, @Field("userId") String userId, @Field("welfareId") int welfareId, @Field("os") String os);

    // 提交申请 (multipart images file0, file1, ...)
    @Multipart @POST("api/vipErrorCorrectionAdd") Observable<BaseResult> vipErrorCorrectionAdd(@Part("account") String account, @Part("pwd") String pwd, @Part("actionId") String actionId, @Part("appId") String appId, @Part("phone") String phone, @PartMap Map<String, RequestBody> files, @Part("fileCount") String fileCount, @Part("mark") String mark, @Part("typeId") String typeId, @Part("channelId") String channelId);

    /**
     * Just id, uid and os; the reply is parsed into GameWelfareResult.
     */
    @FormUrlEncoded @POST("api/welfare") Observable<GameWelfareResult> welfare(@Field("id") String id, @Field("uid") String uid, @Field("os") String os);

    // 获取福利申领详情
    @FormUrlEncoded @POST("api/welfareApplyDetail") Observable<WelfareApplyDetailResult> welfareApplyDetail(@Field("state") int state, @Field("succ_id") int succ_id, @Field("uid") int uid, @Field("token") String token, @Field("os") String os);

    // 提交预先检测信息
    @FormUrlEncoded @POST("api/yxfWelfareCount") Observable<BaseResult2> yxfWelfareCount(@Field("welfareId") String welfareId, @Field("uid") int uid);

    // ---- category tab and a category's games (ClassifyModel) ----

    // 获取游戏分类
    @FormUrlEncoded @POST("api/getGameCategory") Observable<CategoryResult> getGameCategory(@Field("os") String os);

    // 获取分类游戏列表: the games of category type after the game gameId ("" from the start), size at a time
    @FormUrlEncoded @POST("api/getPlatformGameList") Observable<PlatformGameResult> getPlatformGameList(@Field("userId") String userId, @Field("type") String type, @Field("appVersion") String appVersion, @Field("gameId") String gameId, @Field("size") String size);

    // 更新游戏记录: a game opened from a category's list, at its place (sort) on its page
    @FormUrlEncoded @POST("api/updateGameRecord") Observable<BaseResult> updateGameRecord(@Field("type") String type, @Field("gameId") String gameId, @Field("sort") String sort, @Field("page") String page);

    // 提交游戏操作: status "1" follows the game, "0" stops following it
    @FormUrlEncoded @POST("api/submitGameAction") Observable<BaseResult> submitGameAction(@Field("userId") String userId, @Field("gameId") String gameId, @Field("status") String status);
}
