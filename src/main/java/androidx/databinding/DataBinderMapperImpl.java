package androidx.databinding;

/**
 * Written by hand where the data-binding build would generate it: DataBindingUtil creates this
 * mapper, which hands the app's layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.belvevia.teleprompter.DataBinderMapperImpl());
    }
}
