// Stand-in for the push SDK's HmsInstanceId: the token is push/token of agconnect-services.json.
package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The configured token; fails when appId is not the configured client/app_id. */
    public String getToken(String appId, String scope) throws ApiException {
        AGConnectServicesConfig config = AGConnectServicesConfig.fromContext(context);
        if (TextUtils.isEmpty(appId) || !appId.equals(config.getString("client/app_id"))) {
            throw new ApiException("unknown app id: " + appId);
        }
        return config.getString("push/token");
    }
}
