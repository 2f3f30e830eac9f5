/*
 * Maps the AuthorizationConfig model onto a Realm table of fourteen columns (thirteen strings and
 * one boolean) and gives managed instances field accessors that read and write the underlying row.
 * AuthorizationConfigColumnInfo looks up each column's index by name once per schema, and every
 * realmGet$ and realmSet$ method goes through those indexes and the row held in proxyState.
 * newProxyInstance builds a managed instance in a fixed order: it fills the thread-local object
 * context, constructs the proxy (which pulls realm, row and column info from that context through
 * realm$injectObjectContext), then clears the context. The static helpers create rows from JSON or
 * from unmanaged objects, and createDetachedCopy turns rows back into plain objects; each takes a
 * caller-supplied cache so one source object maps to one row or copy. equals and hashCode identify
 * an instance by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalmefen.hospice.model.authentication.AuthorizationConfig;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Proxy class for {@link com.dalmefen.hospice.model.authentication.AuthorizationConfig} defines the methods that are injected into the Model class
 * and the interface through which Realm internals interact with the objects.
 */
@SuppressWarnings("all")
public class com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy extends com.dalmefen.hospice.model.authentication.AuthorizationConfig
    implements RealmObjectProxy, com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface {

    /**
     * Keeps the native column index of each persisted field, resolved by column name rather than
     * fixed position, so the accessors stay correct however the columns are laid out in the file.
     * Instances can be copied with a mutability flag that is passed to the base class, and
     * copy(ColumnInfo, ColumnInfo) moves every index across.
     */
    static final class AuthorizationConfigColumnInfo extends ColumnInfo {
        long clientIdIndex;
        long redirectUriIndex;
        long logoutUriIndex;
        long authorizationScopeIndex;
        long discoveryUriIndex;
        long authorizationEndpointUriIndex;
        long logoutEndpointUriIndex;
        long tokenEndpointUriIndex;
        long registrationEndpointUriIndex;
        long userInfoEndpointUriIndex;
        long responseTypeIndex;
        long scopeIndex;
        long httpsRequiredIndex;
        long promptIndex;
        /**
         * Highest column index the object schema reports; copy passes it to OsObjectBuilder as the
         * column bound for the row it builds.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every index against the live schema. Each addColumnDetails call pairs the Java
         * field name with the internal column name (here the two are always identical) and returns
         * the column's index. The schema must already contain a class named "AuthorizationConfig"
         * for the lookup to succeed.
         */
        AuthorizationConfigColumnInfo(OsSchemaInfo schemaInfo) {
            // The 14 is the column count passed to the base class. It matches the fourteen
            // addColumnDetails calls below and the fourteen properties declared in
            // createExpectedObjectSchemaInfo, so adding a persisted field means raising all three
            // together.
            super(14);
            // Uses the internal class name, the same string returned by getSimpleClassName and
            // ClassNameHelper.INTERNAL_CLASS_NAME.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AuthorizationConfig");
            this.clientIdIndex = addColumnDetails("clientId", "clientId", objectSchemaInfo);
            this.redirectUriIndex = addColumnDetails("redirectUri", "redirectUri", objectSchemaInfo);
            this.logoutUriIndex = addColumnDetails("logoutUri", "logoutUri", objectSchemaInfo);
            this.authorizationScopeIndex = addColumnDetails("authorizationScope", "authorizationScope", objectSchemaInfo);
            this.discoveryUriIndex = addColumnDetails("discoveryUri", "discoveryUri", objectSchemaInfo);
            this.authorizationEndpointUriIndex = addColumnDetails("authorizationEndpointUri", "authorizationEndpointUri", objectSchemaInfo);
            this.logoutEndpointUriIndex = addColumnDetails("logoutEndpointUri", "logoutEndpointUri", objectSchemaInfo);
            this.tokenEndpointUriIndex = addColumnDetails("tokenEndpointUri", "tokenEndpointUri", objectSchemaInfo);
            this.registrationEndpointUriIndex = addColumnDetails("registrationEndpointUri", "registrationEndpointUri", objectSchemaInfo);
            this.userInfoEndpointUriIndex = addColumnDetails("userInfoEndpointUri", "userInfoEndpointUri", objectSchemaInfo);
            this.responseTypeIndex = addColumnDetails("responseType", "responseType", objectSchemaInfo);
            this.scopeIndex = addColumnDetails("scope", "scope", objectSchemaInfo);
            this.httpsRequiredIndex = addColumnDetails("httpsRequired", "httpsRequired", objectSchemaInfo);
            this.promptIndex = addColumnDetails("prompt", "prompt", objectSchemaInfo);
            // Read after the columns are registered, so it reflects the schema as it stands now
            // rather than an order assumed by this class.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean). The base class handles the mutable flag, and
         * copy(src, this) then duplicates the fourteen indexes and maxColumnIndexValue, so the new
         * instance answers every lookup exactly as src does.
         */
        AuthorizationConfigColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuthorizationConfigColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final AuthorizationConfigColumnInfo src = (AuthorizationConfigColumnInfo) rawSrc;
            final AuthorizationConfigColumnInfo dst = (AuthorizationConfigColumnInfo) rawDst;
            dst.clientIdIndex = src.clientIdIndex;
            dst.redirectUriIndex = src.redirectUriIndex;
            dst.logoutUriIndex = src.logoutUriIndex;
            dst.authorizationScopeIndex = src.authorizationScopeIndex;
            dst.discoveryUriIndex = src.discoveryUriIndex;
            dst.authorizationEndpointUriIndex = src.authorizationEndpointUriIndex;
            dst.logoutEndpointUriIndex = src.logoutEndpointUriIndex;
            dst.tokenEndpointUriIndex = src.tokenEndpointUriIndex;
            dst.registrationEndpointUriIndex = src.registrationEndpointUriIndex;
            dst.userInfoEndpointUriIndex = src.userInfoEndpointUriIndex;
            dst.responseTypeIndex = src.responseTypeIndex;
            dst.scopeIndex = src.scopeIndex;
            dst.httpsRequiredIndex = src.httpsRequiredIndex;
            dst.promptIndex = src.promptIndex;
            // Copied last along with the indexes, so the column bound passed to OsObjectBuilder
            // matches the source.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and returned unchanged by every call to
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Filled from the object context by realm$injectObjectContext. Every accessor reads its column
     * index from here, so it must describe the schema of the Realm that owns the row in
     * proxyState.
     */
    private AuthorizationConfigColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method's null check uses this field to make
     * injection happen at most once per instance.
     */
    private ProxyState<com.dalmefen.hospice.model.authentication.AuthorizationConfig> proxyState;

    /**
     * When this body runs, proxyState must already have been filled by realm$injectObjectContext,
     * or the call throws NullPointerException. newProxyInstance sets up the thread-local context
     * that injection needs. Marking construction finished ends the construction branch that every
     * setter checks through isUnderConstruction.
     */
    com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // If proxyState is already set, the instance has been injected. Returning early keeps a
        // second call from replacing its realm and row with whatever the context holds now.
        if (this.proxyState != null) {
            return;
        }

        // BaseRealm.objectContext is per thread, so this only sees values set on the same thread
        // just before construction, as newProxyInstance does.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to carry AuthorizationConfigColumnInfo; column info for
        // another model would throw ClassCastException here.
        this.columnInfo = (AuthorizationConfigColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.dalmefen.hospice.model.authentication.AuthorizationConfig>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called while the proxy is still under construction
        // write to the row or are ignored; newProxyInstance passes false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$clientId() {
        proxyState.getRealm$realm().checkIfValid();
        // clientId is declared nullable in the schema, so this can return null and callers must
        // allow for it.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.clientIdIndex);
    }

    @Override
    public void realmSet$clientId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted, the value is dropped without error and the row keeps
            // what it held when the proxy was created. newProxyInstance passes false, so
            // construction-time writes on proxies it builds never reach the row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is fetched here and not earlier because the early return above needs no row
            // access.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks the write as a default value; the post-construction path
                // below goes through Row without that flag.
                row.getTable().setNull(columnInfo.clientIdIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.clientIdIndex, row.getIndex(), value, true);
            return;
        }

        // Post-construction writes need a valid Realm. Realm also rejects row writes made outside
        // a write transaction, so callers must open one first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Stores an explicit null rather than leaving the old string, so a later
            // realmGet$clientId returns null.
            proxyState.getRow$realm().setNull(columnInfo.clientIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.clientIdIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$redirectUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.redirectUriIndex);
    }

    @Override
    public void realmSet$redirectUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes are skipped when defaults are not accepted, as in every
            // setter here.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The default-flagged null write only happens during construction with defaults
                // accepted.
                row.getTable().setNull(columnInfo.redirectUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.redirectUriIndex, row.getIndex(), value, true);
            return;
        }

        // Once construction has finished, the Realm is validated before every write, not once per
        // object.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.redirectUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.redirectUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$logoutUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoutUriIndex);
    }

    @Override
    public void realmSet$logoutUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // null is accepted here because the schema marks logoutUri as not required.
                row.getTable().setNull(columnInfo.logoutUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoutUriIndex, row.getIndex(), value, true);
            return;
        }

        // After construction, any write on a closed Realm or from another thread is rejected by
        // this check before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoutUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$authorizationScope() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorizationScopeIndex);
    }

    @Override
    public void realmSet$authorizationScope(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.authorizationScopeIndex, row.getIndex(), true);
                return;
            }
            // Default-flagged write of a non-null value during construction.
            row.getTable().setString(columnInfo.authorizationScopeIndex, row.getIndex(), value, true);
            return;
        }

        // Validity must be checked before the row is touched after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorizationScopeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.authorizationScopeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$discoveryUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.discoveryUriIndex);
    }

    @Override
    public void realmSet$discoveryUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.discoveryUriIndex, row.getIndex(), true);
                return;
            }
            // The construction-time write reaches the table directly, addressed by the row's
            // index.
            row.getTable().setString(columnInfo.discoveryUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.discoveryUriIndex);
            return;
        }
        // Overwrites any existing value; there is no comparison with the old value before writing.
        proxyState.getRow$realm().setString(columnInfo.discoveryUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$authorizationEndpointUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.authorizationEndpointUriIndex);
    }

    @Override
    public void realmSet$authorizationEndpointUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Clearing during construction still goes through the default-flagged table call,
                // so it is treated like any other default value.
                row.getTable().setNull(columnInfo.authorizationEndpointUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.authorizationEndpointUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.authorizationEndpointUriIndex);
            return;
        }
        // Post-construction non-null write.
        proxyState.getRow$realm().setString(columnInfo.authorizationEndpointUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$logoutEndpointUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoutEndpointUriIndex);
    }

    @Override
    public void realmSet$logoutEndpointUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // null is allowed during construction too, because the column is optional.
                row.getTable().setNull(columnInfo.logoutEndpointUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.logoutEndpointUriIndex, row.getIndex(), value, true);
            return;
        }

        // Fails fast on an invalid Realm before either the null or the string write.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoutEndpointUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.logoutEndpointUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$tokenEndpointUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenEndpointUriIndex);
    }

    @Override
    public void realmSet$tokenEndpointUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenEndpointUriIndex, row.getIndex(), true);
                return;
            }
            // Flagged as a default so this construction-time value is recorded the same way as the
            // other defaults.
            row.getTable().setString(columnInfo.tokenEndpointUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tokenEndpointUriIndex);
            return;
        }
        // Plain write to the current row after construction.
        proxyState.getRow$realm().setString(columnInfo.tokenEndpointUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$registrationEndpointUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.registrationEndpointUriIndex);
    }

    @Override
    public void realmSet$registrationEndpointUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time clear, reached only when defaults are accepted.
                row.getTable().setNull(columnInfo.registrationEndpointUriIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.registrationEndpointUriIndex, row.getIndex(), value, true);
            return;
        }

        // The same validity gate applies to every write made after construction.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.registrationEndpointUriIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.registrationEndpointUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$userInfoEndpointUri() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userInfoEndpointUriIndex);
    }

    @Override
    public void realmSet$userInfoEndpointUri(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userInfoEndpointUriIndex, row.getIndex(), true);
                return;
            }
            // Default-flagged construction write.
            row.getTable().setString(columnInfo.userInfoEndpointUriIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userInfoEndpointUriIndex);
            return;
        }
        // Direct row write after construction.
        proxyState.getRow$realm().setString(columnInfo.userInfoEndpointUriIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$responseType() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.responseTypeIndex);
    }

    @Override
    public void realmSet$responseType(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.responseTypeIndex, row.getIndex(), true);
                return;
            }
            // Construction-time write, flagged as a default.
            row.getTable().setString(columnInfo.responseTypeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.responseTypeIndex);
            return;
        }
        // Post-construction write.
        proxyState.getRow$realm().setString(columnInfo.responseTypeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$scope() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.scopeIndex);
    }

    @Override
    public void realmSet$scope(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.scopeIndex, row.getIndex(), true);
                return;
            }
            // Flagged construction-time write of a non-null scope.
            row.getTable().setString(columnInfo.scopeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.scopeIndex);
            return;
        }
        // Plain write after construction.
        proxyState.getRow$realm().setString(columnInfo.scopeIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$httpsRequired() {
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.httpsRequiredIndex);
    }

    @Override
    public void realmSet$httpsRequired(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The default flag is set just as for the string columns, so a construction-time false
            // is stored as a default too.
            row.getTable().setBoolean(columnInfo.httpsRequiredIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Post-construction write after the validity check.
        proxyState.getRow$realm().setBoolean(columnInfo.httpsRequiredIndex, value);
    }

    @Override
    @SuppressWarnings("cast")
    public java.lang.String realmGet$prompt() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.promptIndex);
    }

    @Override
    public void realmSet$prompt(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Rejects null in the construction branch as well, once defaults are accepted.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'prompt' to null.");
            }
            row.getTable().setString(columnInfo.promptIndex, row.getIndex(), value, true);
            return;
        }

        // The validity check runs before the null check, so on a closed Realm the caller sees the
        // Realm error instead of IllegalArgumentException.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'prompt' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.promptIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Describes the table this class expects: name "AuthorizationConfig", fourteen persisted
        // properties and zero computed ones. The builder's counts must match the
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AuthorizationConfig", 14, 0);
        // The three booleans are primary key, indexed and required. No column is a primary key or
        // indexed, and only httpsRequired and prompt are required.
        builder.addPersistedProperty("clientId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("redirectUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logoutUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authorizationScope", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("discoveryUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("authorizationEndpointUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("logoutEndpointUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("tokenEndpointUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("registrationEndpointUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userInfoEndpointUri", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("responseType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("scope", RealmFieldType.STRING, false, false, false);
        // Marked required, which matches realmSet$httpsRequired taking a primitive and the JSON
        // helpers throwing on a null httpsRequired.
        builder.addPersistedProperty("httpsRequired", RealmFieldType.BOOLEAN, false, false, true);
        // Required string, which is why realmSet$prompt throws on null.
        builder.addPersistedProperty("prompt", RealmFieldType.STRING, false, false, true);
        return builder.build();
    }

    /**
     * Returns the single instance built at class initialisation; every call gets the same object.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds fresh column info for a particular schema; the indexes depend on that schema, not on
     * the expected one above.
     */
    public static AuthorizationConfigColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new AuthorizationConfigColumnInfo(schemaInfo);
    }

    /**
     * Same string as ClassNameHelper.INTERNAL_CLASS_NAME and the name used for the schema lookups.
     */
    public static String getSimpleClassName() {
        return "AuthorizationConfig";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "AuthorizationConfig";
    }

    @SuppressWarnings("cast")
    public static com.dalmefen.hospice.model.authentication.AuthorizationConfig createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every column may take a default during creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        // The true argument asks for default values to be accepted while the object is being
        // built, so construction-time setter calls on the new proxy are written to the row.
        com.dalmefen.hospice.model.authentication.AuthorizationConfig obj = realm.createObjectInternal(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class, true, excludeFields);

        // The managed object is addressed through the accessor interface so each realmSet$ call
        // writes to the row directly.
        final com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface objProxy = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) obj;
        if (json.has("clientId")) {
            if (json.isNull("clientId")) {
                objProxy.realmSet$clientId(null);
            } else {
                // On Android, JSONObject.getString coerces non-string values, so a JSON number 42
                // is stored as the string "42".
                objProxy.realmSet$clientId((String) json.getString("clientId"));
            }
        }
        if (json.has("redirectUri")) {
            if (json.isNull("redirectUri")) {
                objProxy.realmSet$redirectUri(null);
            } else {
                objProxy.realmSet$redirectUri((String) json.getString("redirectUri"));
            }
        }
        if (json.has("logoutUri")) {
            if (json.isNull("logoutUri")) {
                objProxy.realmSet$logoutUri(null);
            } else {
                objProxy.realmSet$logoutUri((String) json.getString("logoutUri"));
            }
        }
        if (json.has("authorizationScope")) {
            if (json.isNull("authorizationScope")) {
                objProxy.realmSet$authorizationScope(null);
            } else {
                objProxy.realmSet$authorizationScope((String) json.getString("authorizationScope"));
            }
        }
        if (json.has("discoveryUri")) {
            if (json.isNull("discoveryUri")) {
                objProxy.realmSet$discoveryUri(null);
            } else {
                objProxy.realmSet$discoveryUri((String) json.getString("discoveryUri"));
            }
        }
        if (json.has("authorizationEndpointUri")) {
            if (json.isNull("authorizationEndpointUri")) {
                objProxy.realmSet$authorizationEndpointUri(null);
            } else {
                objProxy.realmSet$authorizationEndpointUri((String) json.getString("authorizationEndpointUri"));
            }
        }
        if (json.has("logoutEndpointUri")) {
            if (json.isNull("logoutEndpointUri")) {
                objProxy.realmSet$logoutEndpointUri(null);
            } else {
                objProxy.realmSet$logoutEndpointUri((String) json.getString("logoutEndpointUri"));
            }
        }
        if (json.has("tokenEndpointUri")) {
            if (json.isNull("tokenEndpointUri")) {
                objProxy.realmSet$tokenEndpointUri(null);
            } else {
                objProxy.realmSet$tokenEndpointUri((String) json.getString("tokenEndpointUri"));
            }
        }
        if (json.has("registrationEndpointUri")) {
            if (json.isNull("registrationEndpointUri")) {
                objProxy.realmSet$registrationEndpointUri(null);
            } else {
                objProxy.realmSet$registrationEndpointUri((String) json.getString("registrationEndpointUri"));
            }
        }
        if (json.has("userInfoEndpointUri")) {
            if (json.isNull("userInfoEndpointUri")) {
                objProxy.realmSet$userInfoEndpointUri(null);
            } else {
                objProxy.realmSet$userInfoEndpointUri((String) json.getString("userInfoEndpointUri"));
            }
        }
        if (json.has("responseType")) {
            if (json.isNull("responseType")) {
                objProxy.realmSet$responseType(null);
            } else {
                objProxy.realmSet$responseType((String) json.getString("responseType"));
            }
        }
        if (json.has("scope")) {
            if (json.isNull("scope")) {
                objProxy.realmSet$scope(null);
            } else {
                objProxy.realmSet$scope((String) json.getString("scope"));
            }
        }
        // A null httpsRequired throws IllegalArgumentException. By that point the object has
        // already been created and any earlier keys applied.
        if (json.has("httpsRequired")) {
            if (json.isNull("httpsRequired")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'httpsRequired' to null.");
            } else {
                // getBoolean on Android also accepts the strings "true" and "false"; any other
                // value throws JSONException.
                objProxy.realmSet$httpsRequired((boolean) json.getBoolean("httpsRequired"));
            }
        }
        if (json.has("prompt")) {
            // Passing null to realmSet$prompt on this managed object reaches the post-construction
            // branch, which throws IllegalArgumentException, so a JSON null prompt ends the import
            // with that exception.
            if (json.isNull("prompt")) {
                objProxy.realmSet$prompt(null);
            } else {
                objProxy.realmSet$prompt((String) json.getString("prompt"));
            }
        }
        // Returns the managed object itself, not a detached copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.dalmefen.hospice.model.authentication.AuthorizationConfig createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        com.dalmefen.hospice.model.authentication.AuthorizationConfig obj = new com.dalmefen.hospice.model.authentication.AuthorizationConfig();
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface objProxy = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) obj;
        // The stream must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("clientId")) {
                // Peeking first separates a JSON null from a value; nextString would fail on a
                // null token.
                if (reader.peek() != JsonToken.NULL) {
                    // Android's JsonReader.nextString also returns numbers as their text, so 42
                    // becomes "42".
                    objProxy.realmSet$clientId((String) reader.nextString());
                } else {
                    // The null token has to be consumed with skipValue before moving on; otherwise
                    // the next nextName call would find a value where it expects a name.
                    reader.skipValue();
                    objProxy.realmSet$clientId(null);
                }
            } else if (name.equals("redirectUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$redirectUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$redirectUri(null);
                }
            } else if (name.equals("logoutUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutUri(null);
                }
            } else if (name.equals("authorizationScope")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authorizationScope((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authorizationScope(null);
                }
            } else if (name.equals("discoveryUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$discoveryUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$discoveryUri(null);
                }
            } else if (name.equals("authorizationEndpointUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$authorizationEndpointUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$authorizationEndpointUri(null);
                }
            } else if (name.equals("logoutEndpointUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$logoutEndpointUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$logoutEndpointUri(null);
                }
            } else if (name.equals("tokenEndpointUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$tokenEndpointUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$tokenEndpointUri(null);
                }
            } else if (name.equals("registrationEndpointUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$registrationEndpointUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$registrationEndpointUri(null);
                }
            } else if (name.equals("userInfoEndpointUri")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userInfoEndpointUri((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userInfoEndpointUri(null);
                }
            } else if (name.equals("responseType")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$responseType((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$responseType(null);
                }
            } else if (name.equals("scope")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$scope((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$scope(null);
                }
            } else if (name.equals("httpsRequired")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextBoolean throws if the token is a string or number rather than a JSON
                    // boolean.
                    objProxy.realmSet$httpsRequired((boolean) reader.nextBoolean());
                } else {
                    // The null is consumed before throwing, leaving the reader just past the
                    // value.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'httpsRequired' to null.");
                }
            } else if (name.equals("prompt")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$prompt((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$prompt(null);
                }
            } else {
                // Unknown names have their whole value skipped, including nested objects or
                // arrays, so parsing continues with the next key.
                reader.skipValue();
            }
        }
        // Closes the object begun above; the reader must be at its end, which the hasNext loop
        // ensures.
        reader.endObject();
        // copyToRealm needs an open write transaction and returns the managed version of obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a managed proxy around an existing row. The thread-local context must be set before
     * the constructor runs, because injection reads it there, and cleared afterwards so a later
     * construction on the same thread cannot pick up this row. acceptDefaultValue is false, so any
     * setter calls made during construction leave the row's stored values untouched.
     */
    private static com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // The proxy constructor picks up realm, row and column info from the thread-local object context.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class), false, Collections.<String>emptyList());
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy obj = new com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy();
        // Cleared only after construction completes; clearing earlier would leave injection with
        // no context to read.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one. An object already managed by a Realm on another
     * thread is rejected; one already managed by a Realm with the same path is returned as is;
     * otherwise the cache is checked and, on a miss, copy builds a new row.
     */
    public static com.dalmefen.hospice.model.authentication.AuthorizationConfig copyOrUpdate(Realm realm, AuthorizationConfigColumnInfo columnInfo, com.dalmefen.hospice.model.authentication.AuthorizationConfig object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy whose realm is null has no managed state yet and falls through to be copied
            // like a plain object.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = objectProxy.realmGet$proxyState().getRealm$realm();
                // Comparing thread ids stops an object bound to another thread's Realm from being
                // read here, which Realm would not allow.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Equal paths mean the object already lives in this Realm file, so no copy is
                // made.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by source object, so an object already copied earlier in the same
        // operation returns the same managed instance instead of a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.dalmefen.hospice.model.authentication.AuthorizationConfig) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding the source object's fourteen values and wraps it in a proxy. The
     * source is read through the accessor interface, which works for both unmanaged objects and
     * proxies from another Realm.
     */
    public static com.dalmefen.hospice.model.authentication.AuthorizationConfig copy(Realm realm, AuthorizationConfigColumnInfo columnInfo, com.dalmefen.hospice.model.authentication.AuthorizationConfig newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A repeated check in case copy is called directly rather than through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.dalmefen.hospice.model.authentication.AuthorizationConfig) cachedRealmObject;
        }

        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface realmObjectSource = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) newObject;

        Table table = realm.getTable(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        // The builder gathers all values first and writes the row in one call; flags come from the
        // caller and are passed through unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all fields
        builder.addString(columnInfo.clientIdIndex, realmObjectSource.realmGet$clientId());
        // Each value goes into the builder under its column index from columnInfo, so the order of
        // these calls does not affect which column receives which value.
        builder.addString(columnInfo.redirectUriIndex, realmObjectSource.realmGet$redirectUri());
        builder.addString(columnInfo.logoutUriIndex, realmObjectSource.realmGet$logoutUri());
        builder.addString(columnInfo.authorizationScopeIndex, realmObjectSource.realmGet$authorizationScope());
        builder.addString(columnInfo.discoveryUriIndex, realmObjectSource.realmGet$discoveryUri());
        builder.addString(columnInfo.authorizationEndpointUriIndex, realmObjectSource.realmGet$authorizationEndpointUri());
        builder.addString(columnInfo.logoutEndpointUriIndex, realmObjectSource.realmGet$logoutEndpointUri());
        builder.addString(columnInfo.tokenEndpointUriIndex, realmObjectSource.realmGet$tokenEndpointUri());
        builder.addString(columnInfo.registrationEndpointUriIndex, realmObjectSource.realmGet$registrationEndpointUri());
        builder.addString(columnInfo.userInfoEndpointUriIndex, realmObjectSource.realmGet$userInfoEndpointUri());
        builder.addString(columnInfo.responseTypeIndex, realmObjectSource.realmGet$responseType());
        builder.addString(columnInfo.scopeIndex, realmObjectSource.realmGet$scope());
        // The boolean is always set, since a primitive getter cannot report "no value".
        builder.addBoolean(columnInfo.httpsRequiredIndex, realmObjectSource.realmGet$httpsRequired());
        builder.addString(columnInfo.promptIndex, realmObjectSource.realmGet$prompt());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // Wraps the new row with newProxyInstance, so the returned object reads and writes the
        // stored row.
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recording the copy under its source lets later references to the same source within this
        // operation reuse it.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object into a new row and returns that row's index, recording source to index in
     * cache. An object already managed in a Realm with the same path is not written again; its
     * existing row index is returned.
     */
    public static long insert(Realm realm, com.dalmefen.hospice.model.authentication.AuthorizationConfig object, Map<RealmModel,Long> cache) {
        // Recognises an object already stored in this Realm file and returns its current row index
        // without creating a row.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        long tableNativePtr = table.getNativePtr();
        // Column info is fetched from this Realm's schema, so the indexes match the table written
        // below.
        AuthorizationConfigColumnInfo columnInfo = (AuthorizationConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        // A new row is created before any value is set, and the columns are then filled one by one
        // through the native pointer.
        long rowIndex = OsObject.createRow(table);
        // The object is cached with its new row index before its fields are written.
        cache.put(object, rowIndex);
        String realmGet$clientId = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$clientId();
        // Null strings are skipped, so those columns keep whatever value the new row was created
        // with; insertOrUpdate writes an explicit null instead.
        if (realmGet$clientId != null) {
          // The final false means the value is not flagged as a default, unlike the setters'
          // construction-time writes.
          Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
        }
        String realmGet$redirectUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$redirectUri();
        if (realmGet$redirectUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, realmGet$redirectUri, false);
        }
        String realmGet$logoutUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutUri();
        if (realmGet$logoutUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, realmGet$logoutUri, false);
        }
        String realmGet$authorizationScope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationScope();
        if (realmGet$authorizationScope != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, realmGet$authorizationScope, false);
        }
        String realmGet$discoveryUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$discoveryUri();
        if (realmGet$discoveryUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, realmGet$discoveryUri, false);
        }
        String realmGet$authorizationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationEndpointUri();
        if (realmGet$authorizationEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, realmGet$authorizationEndpointUri, false);
        }
        String realmGet$logoutEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutEndpointUri();
        if (realmGet$logoutEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, realmGet$logoutEndpointUri, false);
        }
        String realmGet$tokenEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$tokenEndpointUri();
        if (realmGet$tokenEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, realmGet$tokenEndpointUri, false);
        }
        String realmGet$registrationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$registrationEndpointUri();
        if (realmGet$registrationEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, realmGet$registrationEndpointUri, false);
        }
        String realmGet$userInfoEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$userInfoEndpointUri();
        if (realmGet$userInfoEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, realmGet$userInfoEndpointUri, false);
        }
        String realmGet$responseType = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$responseType();
        if (realmGet$responseType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType, false);
        }
        String realmGet$scope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$scope();
        if (realmGet$scope != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, rowIndex, realmGet$scope, false);
        }
        // The boolean column is always written, since a primitive has no null case to skip.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.httpsRequiredIndex, rowIndex, ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$httpsRequired(), false);
        String realmGet$prompt = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        }
        // The row index returned is the same value stored in cache for this object.
        return rowIndex;
    }

    /**
     * Bulk version of insert. Table, native pointer and column info are fetched once for the whole
     * iterator. Each object is written as in the single-object insert, except that objects already
     * in cache are skipped entirely.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        long tableNativePtr = table.getNativePtr();
        AuthorizationConfigColumnInfo columnInfo = (AuthorizationConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        com.dalmefen.hospice.model.authentication.AuthorizationConfig object = null;
        while (objects.hasNext()) {
            object = (com.dalmefen.hospice.model.authentication.AuthorizationConfig) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator, or was
            // inserted earlier with this cache, produces only one row.
            if(!cache.containsKey(object)) {
                // Objects already managed in this Realm file are recorded with their existing row
                // index and not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Otherwise each uncached object gets its own new row.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$clientId = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$clientId();
                if (realmGet$clientId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
                }
                String realmGet$redirectUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$redirectUri();
                if (realmGet$redirectUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, realmGet$redirectUri, false);
                }
                String realmGet$logoutUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutUri();
                if (realmGet$logoutUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, realmGet$logoutUri, false);
                }
                String realmGet$authorizationScope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationScope();
                if (realmGet$authorizationScope != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, realmGet$authorizationScope, false);
                }
                String realmGet$discoveryUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$discoveryUri();
                if (realmGet$discoveryUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, realmGet$discoveryUri, false);
                }
                String realmGet$authorizationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationEndpointUri();
                if (realmGet$authorizationEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, realmGet$authorizationEndpointUri, false);
                }
                String realmGet$logoutEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutEndpointUri();
                if (realmGet$logoutEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, realmGet$logoutEndpointUri, false);
                }
                String realmGet$tokenEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$tokenEndpointUri();
                if (realmGet$tokenEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, realmGet$tokenEndpointUri, false);
                }
                String realmGet$registrationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$registrationEndpointUri();
                if (realmGet$registrationEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, realmGet$registrationEndpointUri, false);
                }
                String realmGet$userInfoEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$userInfoEndpointUri();
                if (realmGet$userInfoEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, realmGet$userInfoEndpointUri, false);
                }
                String realmGet$responseType = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$responseType();
                if (realmGet$responseType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType, false);
                }
                String realmGet$scope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$scope();
                if (realmGet$scope != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, rowIndex, realmGet$scope, false);
                }
                // As in single insert, the boolean is written unconditionally.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.httpsRequiredIndex, rowIndex, ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$httpsRequired(), false);
                String realmGet$prompt = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$prompt();
                if (realmGet$prompt != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
                }
            }
        }
    }

    /**
     * Writes one object into a row like insert, except that every null string is written as an
     * explicit null instead of being skipped. The schema declares no primary key, so there is no
     * existing row to match, and a new row is created for every object not already managed in this
     * Realm file.
     */
    public static long insertOrUpdate(Realm realm, com.dalmefen.hospice.model.authentication.AuthorizationConfig object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        long tableNativePtr = table.getNativePtr();
        AuthorizationConfigColumnInfo columnInfo = (AuthorizationConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        // A new row is created as in insert; nothing is looked up first.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$clientId = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$clientId();
        if (realmGet$clientId != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
        } else {
          // Writing null explicitly means the column is null regardless of what the new row was
          // created with.
          Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
        }
        String realmGet$redirectUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$redirectUri();
        if (realmGet$redirectUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, realmGet$redirectUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, false);
        }
        String realmGet$logoutUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutUri();
        if (realmGet$logoutUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, realmGet$logoutUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, false);
        }
        String realmGet$authorizationScope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationScope();
        if (realmGet$authorizationScope != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, realmGet$authorizationScope, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, false);
        }
        String realmGet$discoveryUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$discoveryUri();
        if (realmGet$discoveryUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, realmGet$discoveryUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, false);
        }
        String realmGet$authorizationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationEndpointUri();
        if (realmGet$authorizationEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, realmGet$authorizationEndpointUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, false);
        }
        String realmGet$logoutEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutEndpointUri();
        if (realmGet$logoutEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, realmGet$logoutEndpointUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, false);
        }
        String realmGet$tokenEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$tokenEndpointUri();
        if (realmGet$tokenEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, realmGet$tokenEndpointUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, false);
        }
        String realmGet$registrationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$registrationEndpointUri();
        if (realmGet$registrationEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, realmGet$registrationEndpointUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, false);
        }
        String realmGet$userInfoEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$userInfoEndpointUri();
        if (realmGet$userInfoEndpointUri != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, realmGet$userInfoEndpointUri, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, false);
        }
        String realmGet$responseType = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$responseType();
        if (realmGet$responseType != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, false);
        }
        String realmGet$scope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$scope();
        if (realmGet$scope != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, rowIndex, realmGet$scope, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.scopeIndex, rowIndex, false);
        }
        // The boolean is written unconditionally here as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.httpsRequiredIndex, rowIndex, ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$httpsRequired(), false);
        String realmGet$prompt = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$prompt();
        if (realmGet$prompt != null) {
          Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
        } else {
          Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
        }
        // Returns the new row's index, also stored in cache.
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate. Lookups are done once outside the loop, cached objects are
     * skipped, objects already managed in this Realm file are recorded with their row index, and
     * each remaining object gets a new row with nulls written explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        long tableNativePtr = table.getNativePtr();
        AuthorizationConfigColumnInfo columnInfo = (AuthorizationConfigColumnInfo) realm.getSchema().getColumnInfo(com.dalmefen.hospice.model.authentication.AuthorizationConfig.class);
        com.dalmefen.hospice.model.authentication.AuthorizationConfig object = null;
        while (objects.hasNext()) {
            object = (com.dalmefen.hospice.model.authentication.AuthorizationConfig) objects.next();
            // The cache check makes repeated objects in the iterator produce a single row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // One new row per uncached, unmanaged object.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$clientId = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$clientId();
                if (realmGet$clientId != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.clientIdIndex, rowIndex, realmGet$clientId, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.clientIdIndex, rowIndex, false);
                }
                String realmGet$redirectUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$redirectUri();
                if (realmGet$redirectUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, realmGet$redirectUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.redirectUriIndex, rowIndex, false);
                }
                String realmGet$logoutUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutUri();
                if (realmGet$logoutUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, realmGet$logoutUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.logoutUriIndex, rowIndex, false);
                }
                String realmGet$authorizationScope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationScope();
                if (realmGet$authorizationScope != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, realmGet$authorizationScope, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.authorizationScopeIndex, rowIndex, false);
                }
                String realmGet$discoveryUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$discoveryUri();
                if (realmGet$discoveryUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, realmGet$discoveryUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.discoveryUriIndex, rowIndex, false);
                }
                String realmGet$authorizationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$authorizationEndpointUri();
                if (realmGet$authorizationEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, realmGet$authorizationEndpointUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.authorizationEndpointUriIndex, rowIndex, false);
                }
                String realmGet$logoutEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$logoutEndpointUri();
                if (realmGet$logoutEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, realmGet$logoutEndpointUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.logoutEndpointUriIndex, rowIndex, false);
                }
                String realmGet$tokenEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$tokenEndpointUri();
                if (realmGet$tokenEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, realmGet$tokenEndpointUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.tokenEndpointUriIndex, rowIndex, false);
                }
                String realmGet$registrationEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$registrationEndpointUri();
                if (realmGet$registrationEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, realmGet$registrationEndpointUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.registrationEndpointUriIndex, rowIndex, false);
                }
                String realmGet$userInfoEndpointUri = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$userInfoEndpointUri();
                if (realmGet$userInfoEndpointUri != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, realmGet$userInfoEndpointUri, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.userInfoEndpointUriIndex, rowIndex, false);
                }
                String realmGet$responseType = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$responseType();
                if (realmGet$responseType != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, realmGet$responseType, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.responseTypeIndex, rowIndex, false);
                }
                String realmGet$scope = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$scope();
                if (realmGet$scope != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.scopeIndex, rowIndex, realmGet$scope, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.scopeIndex, rowIndex, false);
                }
                // Written unconditionally, since the getter returns a primitive.
                Table.nativeSetBoolean(tableNativePtr, columnInfo.httpsRequiredIndex, rowIndex, ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$httpsRequired(), false);
                String realmGet$prompt = ((com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) object).realmGet$prompt();
                if (realmGet$prompt != null) {
                  Table.nativeSetString(tableNativePtr, columnInfo.promptIndex, rowIndex, realmGet$prompt, false);
                } else {
                  Table.nativeSetNull(tableNativePtr, columnInfo.promptIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, reusing copies already made in this detach
     * operation. The depth limit applies only to this object; this model has no links. For
     * example, with maxDepth 0 a call at currentDepth 0 returns a copy and a call at depth 1
     * returns null. A null realmObject also returns null.
     */
    public static com.dalmefen.hospice.model.authentication.AuthorizationConfig createDetachedCopy(com.dalmefen.hospice.model.authentication.AuthorizationConfig realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.dalmefen.hospice.model.authentication.AuthorizationConfig unmanagedObject;
        // The first time this object is met, a new copy is registered in cache with the current
        // depth before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.dalmefen.hospice.model.authentication.AuthorizationConfig();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // The object was already copied at this depth or a shallower one, so the cached
                // copy is returned unchanged. For example, cached at minDepth 2 and met again at
                // depth 3 (3 >= 2) returns the cached copy.
                return (com.dalmefen.hospice.model.authentication.AuthorizationConfig) cachedObject.object;
            }
            unmanagedObject = (com.dalmefen.hospice.model.authentication.AuthorizationConfig) cachedObject.object;
            // Met at a shallower depth than before, such as depth 1 after being cached at 2, so
            // the same copy is refilled and minDepth is lowered to 1.
            cachedObject.minDepth = currentDepth;
        }
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface unmanagedCopy = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) unmanagedObject;
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface realmSource = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxyInterface) realmObject;
        // Values are read through the managed getters, so each read checks that the source Realm
        // is still valid.
        unmanagedCopy.realmSet$clientId(realmSource.realmGet$clientId());
        unmanagedCopy.realmSet$redirectUri(realmSource.realmGet$redirectUri());
        unmanagedCopy.realmSet$logoutUri(realmSource.realmGet$logoutUri());
        unmanagedCopy.realmSet$authorizationScope(realmSource.realmGet$authorizationScope());
        unmanagedCopy.realmSet$discoveryUri(realmSource.realmGet$discoveryUri());
        unmanagedCopy.realmSet$authorizationEndpointUri(realmSource.realmGet$authorizationEndpointUri());
        unmanagedCopy.realmSet$logoutEndpointUri(realmSource.realmGet$logoutEndpointUri());
        unmanagedCopy.realmSet$tokenEndpointUri(realmSource.realmGet$tokenEndpointUri());
        unmanagedCopy.realmSet$registrationEndpointUri(realmSource.realmGet$registrationEndpointUri());
        unmanagedCopy.realmSet$userInfoEndpointUri(realmSource.realmGet$userInfoEndpointUri());
        unmanagedCopy.realmSet$responseType(realmSource.realmGet$responseType());
        unmanagedCopy.realmSet$scope(realmSource.realmGet$scope());
        unmanagedCopy.realmSet$httpsRequired(realmSource.realmGet$httpsRequired());
        // The copy's setter receives prompt's stored value; because prompt is required, a valid
        // row supplies a non-null string.
        unmanagedCopy.realmSet$prompt(realmSource.realmGet$prompt());

        // Returns the unmanaged object, which stays usable after the Realm is closed.
        return unmanagedObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object, for example one whose Realm has been closed, prints as "Invalid
        // object" instead of failing on its first getter.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text of the form AuthorizationConfig =
        // proxy[{clientId:abc},{redirectUri:null},...,{httpsRequired:true},{prompt:login}], with
        // fields in schema order separated by commas.
        StringBuilder stringBuilder = new StringBuilder("AuthorizationConfig = proxy[");
        stringBuilder.append("{clientId:");
        // Null strings appear as the literal text null.
        stringBuilder.append(realmGet$clientId() != null ? realmGet$clientId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redirectUri:");
        stringBuilder.append(realmGet$redirectUri() != null ? realmGet$redirectUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutUri:");
        stringBuilder.append(realmGet$logoutUri() != null ? realmGet$logoutUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorizationScope:");
        stringBuilder.append(realmGet$authorizationScope() != null ? realmGet$authorizationScope() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{discoveryUri:");
        stringBuilder.append(realmGet$discoveryUri() != null ? realmGet$discoveryUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authorizationEndpointUri:");
        stringBuilder.append(realmGet$authorizationEndpointUri() != null ? realmGet$authorizationEndpointUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoutEndpointUri:");
        stringBuilder.append(realmGet$logoutEndpointUri() != null ? realmGet$logoutEndpointUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tokenEndpointUri:");
        stringBuilder.append(realmGet$tokenEndpointUri() != null ? realmGet$tokenEndpointUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{registrationEndpointUri:");
        stringBuilder.append(realmGet$registrationEndpointUri() != null ? realmGet$registrationEndpointUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userInfoEndpointUri:");
        stringBuilder.append(realmGet$userInfoEndpointUri() != null ? realmGet$userInfoEndpointUri() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{responseType:");
        stringBuilder.append(realmGet$responseType() != null ? realmGet$responseType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{scope:");
        stringBuilder.append(realmGet$scope() != null ? realmGet$scope() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{httpsRequired:");
        // The boolean is appended directly as true or false.
        stringBuilder.append(realmGet$httpsRequired());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{prompt:");
        // prompt is appended without a null check; StringBuilder would print a null as the text
        // null anyway.
        stringBuilder.append(realmGet$prompt());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XORing its high half into its low half; for
        // any index below 2^32 the result is just the index.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class check means an unmanaged AuthorizationConfig is never equal to a proxy,
        // even if their fields match.
        if (o == null || getClass() != o.getClass()) return false;
        com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy aAuthorizationConfig = (com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAuthorizationConfig.proxyState.getRealm$realm().getPath();
        // Paths are compared null-aware: two null paths match, and a null path never matches a
        // non-null one.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAuthorizationConfig.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after path and table name have both matched.
        if (proxyState.getRow$realm().getIndex() != aAuthorizationConfig.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
