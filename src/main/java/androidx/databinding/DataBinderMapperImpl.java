package androidx.databinding;

/**
 * The app's binding mapper that DataBindingUtil loads (data binding generates it for each app): it joins the app's
 * mapper, which in turn collects those of the libraries and modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.meltemex.gnc2.DataBinderMapperImpl());
    }
}
