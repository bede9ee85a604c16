/*
 * Registers the app's own generated mapper with the merged mapper, so binding lookups reach the
 * app's layouts.
 */
package androidx.databinding;

/**
 * The app's merged mapper, in the form the data binding compiler generates. DataBindingUtil loads
 * it by this name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new com.app.deeplinktester.DataBinderMapperImpl());
    }
}
