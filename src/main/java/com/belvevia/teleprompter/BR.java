package com.belvevia.teleprompter;

/**
 * Static IDs of the data binding variables.
 */
public class BR {
    /**
     * Special ID 0 addresses every binding variable at once.
     */
    public static final int _all = 0;

    /**
     * Must match key 1 in DataBinderMapperImpl.InnerBrLookup.
     */
    public static final int onClickListener = 1;
}
