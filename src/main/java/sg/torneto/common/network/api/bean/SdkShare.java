/*
 * Share settings: one global enable flag plus a list of per-channel configurations.
 */
package sg.torneto.common.network.api.bean;

import java.util.List;

public class SdkShare {
    public boolean allEnabled;
    public List<SdkShareConfig> channels;
}
