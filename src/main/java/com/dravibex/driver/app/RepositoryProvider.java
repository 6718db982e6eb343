/*
 * Hands out the DataRepository backed by the HTTP data source, getting both through their
 * getInstance factories on every call.
 */
package com.dravibex.driver.app;

import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.source.http.HttpDataSourceImpl;

public class RepositoryProvider {

    public static DataRepository getDataRepository() {
        return DataRepository.getInstance(HttpDataSourceImpl.getInstance());
    }
}
