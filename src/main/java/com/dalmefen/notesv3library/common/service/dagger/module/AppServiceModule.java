package com.dalmefen.notesv3library.common.service.dagger.module;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppServiceModule {

    /**
     * Attributes
     */
    private Context mApplicationContext;

    /**
     * App Service Module Constructor
     *
     * @param context The application context
     */
    public AppServiceModule(Context context) {

        mApplicationContext = context;
    }

    /**
     * Provides the application context
     *
     * @return The application context that is injected
     */
    @Provides
    @Singleton
    public Context provideApplicationContext() {

        return mApplicationContext;
    }
}
