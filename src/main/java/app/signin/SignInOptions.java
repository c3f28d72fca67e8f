/*
 * Options type for the sign-in Api in which every instance holds the same fixed defaults, all
 * false or null, whatever the constructor receives. DEFAULT_OPTIONS is the shared instance that
 * carries them. equals and hashCode never read the fields, which stays consistent because no
 * instance can differ from another.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import app.parcel.l_2;

public final class SignInOptions implements Api.ApiOptions {

    /**
     * Shared default instance; a new instance would hold identical values.
     */
    public static final SignInOptions DEFAULT_OPTIONS = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    /**
     * Every field is final and assigned only in the constructor, so an instance never changes
     * after construction.
     */
    public final boolean forceCodeRefresh;
    public final boolean offlineAccess;
    public final String serverClientId;
    public final boolean idTokenRequested;
    public final boolean hostedDomainRequested;
    public final String hostedDomain;
    public final String accountName;
    public final Long sessionStartTime;
    public final Long sessionEndTime;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SignInOptions)) {
            return false;
        }
        SignInOptions options = (SignInOptions) obj;
        // Past the identity and type checks, the result comes only from l_2.a calls on constant
        // null pairs, never from either object's fields.
        return l_2.a(null, null) &&
                l_2.a(null, null) &&
                l_2.a(null, null) &&
                l_2.a(null, null) &&
                l_2.a(null, null);
    }

    @Override
    public final int hashCode() {
        // The array mirrors the default field values in declaration order, so every instance
        // yields the same hash, in line with equals.
        return l_2.b(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    // The arguments are ignored: every option is fixed to its default.
    public SignInOptions(boolean forceCodeRefresh,
                          boolean offlineAccess,
                          String serverClientId,
                          boolean idTokenRequested,
                          String hostedDomain,
                          String accountName,
                          boolean hostedDomainRequested,
                          Long sessionStartTime,
                          Long sessionEndTime,
                          SignInOptionsBuilder other) {
        this.forceCodeRefresh = false;
        this.offlineAccess = false;
        this.serverClientId = null;
        this.idTokenRequested = false;
        this.hostedDomain = null;
        this.accountName = null;
        this.hostedDomainRequested = false;
        this.sessionStartTime = null;
        this.sessionEndTime = null;
    }
}
