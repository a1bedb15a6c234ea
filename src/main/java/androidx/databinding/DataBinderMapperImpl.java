package androidx.databinding;

/**
 * The app's entry mapper, which the data-binding processor would generate: DataBindingUtil creates it
 * and it hands on to the app's own com.calsavan.book.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Every layout lookup is passed on to the app module's generated mapper.
        addMapper(new com.calsavan.book.DataBinderMapperImpl());
    }
}
