/*
 * Api.Client for sign-in that takes an e5.e_2 callback and supports signOut.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

public interface SignInClient extends Api.Client {

    void setCallback(e5.e_2 callback);

    void signOut();
}
