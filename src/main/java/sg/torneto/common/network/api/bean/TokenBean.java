/*
 * Access and refresh token pair; the no-arg constructor leaves both null, the other sets both.
 */
package sg.torneto.common.network.api.bean;

public class TokenBean {
    public String accessToken;
    public String refreshToken;

    public TokenBean(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public TokenBean() {
    }
}
