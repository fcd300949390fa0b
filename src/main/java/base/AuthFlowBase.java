package base;

/**
 * A presenter of the login SDK: it cancels its calls when its screen goes away.
 */
public interface AuthFlowBase {

    void cancelRequests();

    default void destroy() {
        cancelRequests();
    }
}
