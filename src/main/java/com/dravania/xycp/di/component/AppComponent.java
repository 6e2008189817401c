/*
 * Application-wide Dagger component with singleton scope, built from AppModule and NetworkModule.
 * Its four provision methods are the only objects that dependent components such as
 * ActivityComponent can see from it.
 */
package com.dravania.xycp.di.component;

import com.dravania.xycp.app.MyAppApplication;
import com.dravania.xycp.data.DataRepository;
import com.dravania.xycp.data.http.HttpRemoteDataSource;
import com.dravania.xycp.data.prefs.SharedUserSettings;
import com.dravania.xycp.di.module.AppModule;
import com.dravania.xycp.di.module.NetworkModule;

import javax.inject.Singleton;

@Singleton
@dagger.Component(modules = {AppModule.class, NetworkModule.class})
public interface AppComponent {

    MyAppApplication getApplication();

    DataRepository getDataManager();

    HttpRemoteDataSource getHttpRepository();

    SharedUserSettings getLocalDataSource();
}
