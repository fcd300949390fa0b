package sg.torneto.common.network.api.bean;

/**
 * One field of a BaseObject: its name, simple type name and value.
 */
public class ObjectInfo {
    public String name;
    public String type;
    public Object value;

    public ObjectInfo(String name, String type, Object value) {
        this.name = name;
        this.type = type;
        this.value = value;
    }
}
