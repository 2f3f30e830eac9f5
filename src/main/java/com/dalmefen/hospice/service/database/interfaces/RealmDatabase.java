package com.dalmefen.hospice.service.database.interfaces;

import com.dalmefen.hospice.model.callbacks.ObjectCallback;
import com.dalmefen.hospice.model.callbacks.SimpleCallback;

import io.realm.Realm;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Runs Realm transactions on the managed realm's current instance (see BaseHospiceRealm).
 * Declared in Java so Kotlin callers may read getRealm() both as a call and as the realm property.
 */
public interface RealmDatabase {

    IHospiceManagedRealm getManagedRealm();

    Realm getRealm();

    boolean isClosed();

    void executeTransaction(Realm.Transaction transaction);

    void executeTransactionAsync(Realm.Transaction transaction);

    void executeTransactionAsync(Realm.Transaction transaction, @NotNull SimpleCallback successCallback);

    void executeTransactionAsync(Realm.Transaction transaction, @NotNull SimpleCallback successCallback, @NotNull ObjectCallback<Exception> errorCallback);

    void executeTransactionAsync(Realm.Transaction transaction, @Nullable Function0<Unit> callback);

    void executeTransactionAsync(Realm.Transaction transaction, @Nullable Function0<Unit> successCallback, @Nullable Function1<Exception, Unit> errorCallback);
}
