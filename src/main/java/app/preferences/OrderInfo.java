package app.preferences;

import com.cyvelin.cashier.model.local.enums.Status;

import java.util.Objects;

/**
 * The signed-in account, stored by AppScheduler as JSON under "Auth_Key_V2": the token sent with
 * every backend call, the sign-in flags, the licence status and the account phone.
 */
public final class OrderInfo {
    public String accessToken;
    public boolean loggedIn;
    public boolean authenticated;
    public Status status;
    public String phone;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderInfo)) {
            return false;
        }
        OrderInfo other = (OrderInfo) obj;
        return Objects.equals(accessToken, other.accessToken) && loggedIn == other.loggedIn && authenticated == other.authenticated
                && status == other.status && Objects.equals(phone, other.phone);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(accessToken, loggedIn, authenticated, status, phone);
    }
}
