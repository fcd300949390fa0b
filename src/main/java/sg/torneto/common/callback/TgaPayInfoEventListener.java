/*
 * Supplies payment details on request, as a map from string keys to values.
 */
package sg.torneto.common.callback;

import java.util.Map;

public interface TgaPayInfoEventListener {
    /**
     * 获取支付信息
     *
     * @return 支付信息
     */
    Map<String, Object> getPayInfo();
}
