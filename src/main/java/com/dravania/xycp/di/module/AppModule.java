/*
 * Dagger module for the application-wide singletons. It supplies the application instance and a
 * DataRepository built from a remote and a local source. Its two pass-through methods bind
 * XycpApiService to HttpRemoteDataSource and UserSettings to SharedUserSettings.
 */
package com.dravania.xycp.di.module;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.prefs.SharedUserSettings;
import com.dravania.xycp.data.prefs.UserSettings;
import com.dravania.xycp.data.http.HttpRemoteDataSource;
import com.dravania.xycp.data.http.XycpApiService;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final MyAppApplication application;

    public AppModule(MyAppApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    MyAppApplication provideApplication() {
        return application;
    }


    @Provides
    @Singleton
    DataRepository provideDataManager(XycpApiService httpDataSource, UserSettings localDataSource) {
        return new DataRepository(httpDataSource, localDataSource);
    }

    @Provides
    @Singleton
    UserSettings provideLocalDataSource(SharedUserSettings localDataSource) {
        return localDataSource;
    }

    @Provides
    @Singleton
    XycpApiService provideHttpDataSource(HttpRemoteDataSource httpDataSource) {
        return httpDataSource;
    }

}
