/* Stand-in for Aliyun's one-tap sign-in (see PhoneNumberAuthHelper): click on a custom view of
 * the sign-in page. */
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {

    void onClick(Context context);
}
