package androidx.databinding;

/**
 * The application's data binding mapper, which DataBindingUtil loads by this name (in a Gradle
 * build the data binding plugin writes it). It merges the mappers of the modules' layouts: the
 * app's mapper (com.meltemex.gnc2, which adds the wallet's com.eltetra mapper as a dependency) and
 * the wallet's mapper directly.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.eltetra.DataBinderMapperImpl());
        addMapper("com.meltemex.gnc2.DataBinderMapperImpl");
    }
}
