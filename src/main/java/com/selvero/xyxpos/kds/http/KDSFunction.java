/*
 * Retrofit service for the kitchen display endpoints: two GET methods read the same order-detail
 * path with a query map, and one POST sends a prepared request body to the meal-handling path.
 * Each returns an RxJava Observable of the BaseEntity-wrapped response.
 */
package com.selvero.xyxpos.kds.http;

import com.selvero.xyxpos.kds.bean.KDSOrderBean;
import com.selvero.xyxpos.kds.bean.KDSOrderSingleGoodsBean;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface KDSFunction {

    // 订单列表和单品列表
    @GET("item/order/meal/kdsOrderDetail")
    Observable<BaseEntity<List<KDSOrderBean>>> getOrderList(@QueryMap Map<String, Object> options);

    /**
     * Same path as getOrderList; KDSHttpUtil pairs this method with infoType 2 and getOrderList
     * with infoType 1, since each decodes the reply into a different bean list.
     */
    @GET("item/order/meal/kdsOrderDetail")
    Observable<BaseEntity<List<KDSOrderSingleGoodsBean>>> getOrderSingleList(@QueryMap Map<String, Object> options);

    @POST("item/order/meal/kdsMealHandle")
    Observable<BaseEntity<String>> postMealHandle(@Body RequestBody parameters);

}
