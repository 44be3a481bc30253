package com.selvero.xyxpos.library.util.http;

import com.selvero.xyxpos.library.retrofit.http.RetrofitFactory;
import com.selvero.xyxpos.library.retrofit.http.bean.BaseEntity;
import com.selvero.xyxpos.library.retrofit.utils.BaseHttpUtil;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Requests shared by the app's screens.
 */
public class CommonHttpUtil {

    public interface CommonFunction {
        @GET("shop/info")
        Observable<BaseEntity<String>> getShopInfo(@Query("shopId") long shopId);
    }

    /**
     * GET shop/info?shopId=..; data is a JSON object (text) with logoImage.
     */
    public static Observable<BaseEntity<String>> getShopInfo(long shopId) {
        return RetrofitFactory.create(CommonFunction.class).getShopInfo(shopId).compose(BaseHttpUtil.setThread());
    }
}
