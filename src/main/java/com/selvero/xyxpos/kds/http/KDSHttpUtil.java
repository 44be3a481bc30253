/*
 * Builds the parameters for the kitchen display's list and completion calls and hands them to the
 * KDSFunction service from RetrofitFactory. The four list methods differ only in mealStatus (0 for
 * making, 1 for completed) and infoType (1 for orders, 2 for goods items). All four send the shop
 * id, the search text, approveStatus 1 and, when any stall is checked, the checked stall ids.
 * postMealHandle instead serializes its parameters to a JSON body with fastjson. Each Observable
 * is composed with BaseHttpUtil.setThread() before it is returned, and nothing is sent until a
 * caller subscribes.
 */
package com.selvero.xyxpos.kds.http;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.selvero.xyxpos.kds.bean.GoodsListBean;
import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;
import com.selvero.xyxpos.library.stall.KDSStallUtil;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class KDSHttpUtil {

    // 制作中订单列表
    public static Observable<BaseEntity<List<KDSOrderBean>>> getOrderMakingList(String searchValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", BaseApplication.baseApplication.getShopId());
        hashMap.put("mealStatus", 0);
        hashMap.put("infoType", 1);
        // Retrofit's QueryMap rejects null values, so searchValue must not be null. It is
        // URL-encoded like every query value.
        hashMap.put("searchValue", searchValue);
        hashMap.put("approveStatus", 1);
        // The stall filter is read from the shared KDSStallUtil singleton at call time; a null or
        // empty selection leaves the stallIds key out, so no stall filter is sent.
        if (!TextUtils.isEmpty(KDSStallUtil.getInstance().getCheckedStallIds())) {
            hashMap.put("stallIds", KDSStallUtil.getInstance().getCheckedStallIds());
        }
        // A new service proxy is requested for each call; compose applies the scheduling that
        // setThread() supplies.
        return RetrofitFactory.create(KDSFunction.class).getOrderList(hashMap).compose(BaseHttpUtil.setThread());
    }

    // 制作中品项列表
    public static Observable<BaseEntity<List<KDSOrderSingleGoodsBean>>> getOrderGoodsMakingList(String searchValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", BaseApplication.baseApplication.getShopId());
        hashMap.put("mealStatus", 0);
        hashMap.put("infoType", 2);
        hashMap.put("searchValue", searchValue);
        hashMap.put("approveStatus", 1);
        if (!TextUtils.isEmpty(KDSStallUtil.getInstance().getCheckedStallIds())) {
            hashMap.put("stallIds", KDSStallUtil.getInstance().getCheckedStallIds());
        }
        return RetrofitFactory.create(KDSFunction.class).getOrderSingleList(hashMap).compose(BaseHttpUtil.setThread());
    }

    /**
     * Completed orders: the same query as getOrderMakingList except for mealStatus 1.
     */
    public static Observable<BaseEntity<List<KDSOrderBean>>> getOrderCompletedList(String searchValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", BaseApplication.baseApplication.getShopId());
        hashMap.put("mealStatus", 1);
        hashMap.put("infoType", 1);
        hashMap.put("searchValue", searchValue);
        hashMap.put("approveStatus", 1);
        if (!TextUtils.isEmpty(KDSStallUtil.getInstance().getCheckedStallIds())) {
            hashMap.put("stallIds", KDSStallUtil.getInstance().getCheckedStallIds());
        }
        return RetrofitFactory.create(KDSFunction.class).getOrderList(hashMap).compose(BaseHttpUtil.setThread());
    }

    // 已完成品项列表
    public static Observable<BaseEntity<List<KDSOrderSingleGoodsBean>>> getOrderGoodsCompletedList(String searchValue) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("shopId", BaseApplication.baseApplication.getShopId());
        hashMap.put("mealStatus", 1);
        hashMap.put("infoType", 2);
        hashMap.put("searchValue", searchValue);
        hashMap.put("approveStatus", 1);
        if (!TextUtils.isEmpty(KDSStallUtil.getInstance().getCheckedStallIds())) {
            hashMap.put("stallIds", KDSStallUtil.getInstance().getCheckedStallIds());
        }
        return RetrofitFactory.create(KDSFunction.class).getOrderSingleList(hashMap).compose(BaseHttpUtil.setThread());
    }

    /**
     * 制作完成
     *
     * @param infoType  结果类型: 1.订单 2.品项
     * @param orderId   订单id, 为0时不传
     * @param isMeal    为true时isMeal传0, 否则传1
     * @param goodsList 品项列表
     */
    public static Observable<BaseEntity<String>> postMealHandle(int infoType, long orderId, boolean isMeal, List<GoodsListBean> goodsList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("shopId", BaseApplication.baseApplication.getShopId());
        params.put("infoType", infoType);
        params.put("isMeal", isMeal ? 0 : 1);
        // An orderId of 0 leaves the key out of the JSON; for example, postMealHandle(1, 0, true,
        // list) sends only shopId, infoType 1, isMeal 0 and goodsList.
        if (orderId != 0) {
            params.put("orderId", orderId);
        }
        // goodsList is put even when it is null, as it is when KDSAllOrderAdapter completes a
        // whole order; fastjson by default skips null map values, so that body has no goodsList
        // key.
        params.put("goodsList", goodsList);
        // The media type names no charset, so OkHttp encodes the JSON string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), JSON.toJSONString(params));
        return RetrofitFactory.create(KDSFunction.class).postMealHandle(body).compose(BaseHttpUtil.setThread());
    }

}
