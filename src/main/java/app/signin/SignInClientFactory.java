/*
 * Builder behind SignInApis.API that turns the connection arguments into the client.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class SignInClientFactory extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context,
                                       Looper looper,
                                       n4.d_2 clientSettings,
                                       Object options,
                                       GoogleApiClient.ConnectionCallbacks callbacks,
                                       GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // The options object must be a SignInOptions or null; any other type throws
        // ClassCastException before a client is built.
        SignInOptions signInOptions = (SignInOptions) options;
        // The same settings object is passed twice, once as given and once through the static
        // e5.a_2.j0, along with both callbacks and a true flag.
        return new e5.a_2(context, looper, true, clientSettings, e5.a_2.j0(clientSettings), callbacks, connectionFailedListener);
    }
}
