/*
 * Static wiring for two sign-in Api definitions, each with its own client key and builder: API
 * builds through SignInClientFactory and INTERNAL_API through SignInStubFactory. It also holds the
 * profile and email scopes.
 */
package app.signin;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInApis {

    public static final Api.ClientKey API_CLIENT_KEY = new Api.ClientKey();
    public static final Api.ClientKey INTERNAL_CLIENT_KEY = new Api.ClientKey();

    public static final Api.AbstractClientBuilder API_BUILDER = new SignInClientFactory();
    public static final Api.AbstractClientBuilder INTERNAL_BUILDER = new SignInStubFactory();

    public static final Scope PROFILE_SCOPE = new Scope("profile");

    public static final Scope EMAIL_SCOPE = new Scope("email");

    /**
     * Static fields initialise top to bottom, so the keys and builders must stay declared above
     * these Api constants or null would be passed in.
     */
    public static final Api API = new Api("SignIn.API", API_BUILDER, API_CLIENT_KEY);

    public static final Api INTERNAL_API = new Api("SignIn.INTERNAL_API", INTERNAL_BUILDER, INTERNAL_CLIENT_KEY);
}
