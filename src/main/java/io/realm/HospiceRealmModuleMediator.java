/*
 * Connects a fixed list of 24 model classes to their Realm proxy classes, so the Realm library can
 * work with those models without reflection. Every public method receives either a Class or a
 * model object, finds which of the 24 classes it is by comparing Class objects one by one, and
 * hands the call to the static method of the same name on that class's proxy. Schema work comes
 * first: the library asks for the expected schema map, the column info and the simple names. It
 * then uses newInstance, copyOrUpdate, the insert variants, the JSON readers and
 * createDetachedCopy to move objects in and out of a Realm. No state is kept between calls except
 * the immutable class set built once in the static block.
 */
package io.realm;

import android.util.JsonReader;

import com.dalmefen.hospice.domain.models.Asset;
import com.dalmefen.hospice.domain.models.BenefitPeriod;
import com.dalmefen.hospice.domain.models.CompletedTask;
import com.dalmefen.hospice.domain.models.Conversation;
import com.dalmefen.hospice.domain.models.ConversationAsset;
import com.dalmefen.hospice.domain.models.ConversationUser;
import com.dalmefen.hospice.domain.models.PermissionGroup;
import com.dalmefen.hospice.domain.models.PermissionResource;
import com.dalmefen.hospice.domain.models.PrimaryAddress;
import com.dalmefen.hospice.domain.models.User;
import com.dalmefen.hospice.domain.models.UserProfile;
import com.dalmefen.hospice.domain.models.Visit;
import com.dalmefen.hospice.model.authentication.AuthorizationConfig;
import com.dalmefen.hospice.model.calendar.CalendarQuery;
import com.dalmefen.hospice.model.enums.HospiceEnum;
import com.dalmefen.hospice.model.notesV3.RealmElement;
import com.dalmefen.hospice.model.permissions.PatientChartItem;
import com.dalmefen.hospice.model.permissions.Permission;
import com.dalmefen.hospice.model.permissions.PermissionDependency;
import com.dalmefen.hospice.model.user.VisitQuery;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem;
import com.dalmefen.hospice.service.offline.OfflineEvent;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Marks this mediator as a Realm module; the model classes it covers are exactly those listed in
 * MODEL_CLASSES and tested in each method below. Every dispatch chain tests the classes in the
 * same order as the static block, and each chain ends by throwing the exception from
 * getMissingProxyClassException. A class that is not listed therefore fails loudly instead of
 * being silently skipped.
 */
@RealmModule
class HospiceRealmModuleMediator extends RealmProxyMediator {

    /**
     * The full set of model classes this module serves, returned as-is by getModelClasses; it is
     * built once when the class loads and cannot be changed afterwards.
     */
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity of 24 matches the number of add calls that follow, so the set is
        // sized for its known content; HashSet still grows if more classes are ever added.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(24);
        // Order of insertion does not matter here because HashSet keeps no order; callers that
        // iterate MODEL_CLASSES must not rely on the sequence written below.
        modelClasses.add(Asset.class);
        modelClasses.add(BenefitPeriod.class);
        modelClasses.add(CompletedTask.class);
        modelClasses.add(Conversation.class);
        modelClasses.add(ConversationAsset.class);
        modelClasses.add(ConversationUser.class);
        modelClasses.add(PermissionGroup.class);
        modelClasses.add(PermissionResource.class);
        modelClasses.add(PrimaryAddress.class);
        modelClasses.add(User.class);
        modelClasses.add(UserProfile.class);
        modelClasses.add(Visit.class);
        modelClasses.add(AuthorizationConfig.class);
        modelClasses.add(CalendarQuery.class);
        modelClasses.add(HospiceEnum.class);
        modelClasses.add(RealmElement.class);
        modelClasses.add(PatientChartItem.class);
        modelClasses.add(Permission.class);
        modelClasses.add(PermissionDependency.class);
        modelClasses.add(VisitQuery.class);
        modelClasses.add(Pager.class);
        modelClasses.add(DayOfMonth.class);
        modelClasses.add(MonthItem.class);
        modelClasses.add(OfflineEvent.class);
        // Wrapping in an unmodifiable view means a caller of getModelClasses that tries add or
        // remove gets an UnsupportedOperationException instead of changing the module's class list
        // for everyone.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Builds, for every model class, the schema that its proxy declares, so the library can
     * compare it with the schema stored in an existing Realm file or create a new one from it. The
     * keys are the same 24 classes as MODEL_CLASSES; a class added there but not here would have
     * no expected schema.
     */
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // A fresh mutable map is created on each call, so callers may modify the returned map
        // without affecting later calls; the capacity of 24 again matches one entry per model
        // class.
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(24);
        // Each value comes from a static method on the matching proxy class, so the field layout
        // lives in the proxy and this map only collects it under the model class key.
        infoMap.put(Asset.class, io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(BenefitPeriod.class, io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CompletedTask.class, io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Conversation.class, io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConversationAsset.class, io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(ConversationUser.class, io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PermissionGroup.class, io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PermissionResource.class, io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PrimaryAddress.class, io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.getExpectedObjectSchemaInfo());
        // User and UserProfile are separate keys with separate proxies, so each gets its own
        // schema entry even though the names overlap.
        infoMap.put(User.class, io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(UserProfile.class, io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Visit.class, io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(AuthorizationConfig.class, io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(CalendarQuery.class, io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(HospiceEnum.class, io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(RealmElement.class, io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PatientChartItem.class, io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Permission.class, io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(PermissionDependency.class, io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(VisitQuery.class, io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(Pager.class, io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(DayOfMonth.class, io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MonthItem.class, io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(OfflineEvent.class, io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.getExpectedObjectSchemaInfo());
        // The map holds exactly one entry per put above, 24 in all, since every key is a distinct
        // Class object.
        return infoMap;
    }

    /**
     * Returns the proxy-specific column lookup for one model class, computed from the given
     * OsSchemaInfo; this is the object that copyOrUpdate later gets back through
     * realm.getSchema().getColumnInfo and casts to the proxy's own ColumnInfo subclass. For
     * example, a call with Visit.class reaches the Visit proxy's createColumnInfo, and the result
     * is what the Visit branch of copyOrUpdate casts to VisitColumnInfo.
     */
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // checkClass runs before any comparison so that the argument is validated once, in the
        // base class, before the chain of equals tests starts.
        checkClass(clazz);

        // Matching uses Class.equals, which for classes is identity, so only the exact model class
        // matches; a subclass of Asset, or the Asset proxy class itself, would fall through every
        // branch to the throw.
        if (clazz.equals(Asset.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CompletedTask.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Conversation.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationAsset.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(ConversationUser.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PermissionGroup.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PermissionResource.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.createColumnInfo(schemaInfo);
        }
        // PrimaryAddress is tested in its own branch and has its own column info, separate from
        // User or UserProfile, so any object that points to an address relies on that proxy's
        // layout being built here.
        if (clazz.equals(PrimaryAddress.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(User.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(UserProfile.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Visit.class)) {
            return io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(CalendarQuery.class)) {
            return io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(HospiceEnum.class)) {
            return io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.createColumnInfo(schemaInfo);
        }
        // RealmElement is one of the listed model classes like any other; its name is used as it
        // stands and it is routed to its own proxy.
        if (clazz.equals(RealmElement.class)) {
            return io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PatientChartItem.class)) {
            return io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Permission.class)) {
            return io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(PermissionDependency.class)) {
            return io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(VisitQuery.class)) {
            return io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(Pager.class)) {
            return io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(DayOfMonth.class)) {
            return io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(MonthItem.class)) {
            return io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createColumnInfo(schemaInfo);
        }
        if (clazz.equals(OfflineEvent.class)) {
            return io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.createColumnInfo(schemaInfo);
        }
        // Reached only when clazz passed checkClass yet equals none of the 24 listed classes; the
        // exception comes ready-made from the base class and is thrown here so the method never
        // returns null.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Returns a fixed string for each model class rather than calling Class.getSimpleName at run
     * time. Each literal matches the simple name of the class in its branch, so two model classes
     * with the same simple name in different packages would get the same string.
     */
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // As in createColumnInfo, the argument goes through checkClass before the first
        // comparison, so a rejected class never reaches any branch.
        checkClass(clazz);

        // Worked case: getSimpleClassNameImpl(Asset.class) passes checkClass, matches this first
        // test and returns "Asset" without checking the other 23 classes. A later class such as
        // OfflineEvent is compared 24 times before its string is returned.
        if (clazz.equals(Asset.class)) {
            return "Asset";
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return "BenefitPeriod";
        }
        if (clazz.equals(CompletedTask.class)) {
            return "CompletedTask";
        }
        if (clazz.equals(Conversation.class)) {
            return "Conversation";
        }
        if (clazz.equals(ConversationAsset.class)) {
            return "ConversationAsset";
        }
        if (clazz.equals(ConversationUser.class)) {
            return "ConversationUser";
        }
        if (clazz.equals(PermissionGroup.class)) {
            return "PermissionGroup";
        }
        if (clazz.equals(PermissionResource.class)) {
            return "PermissionResource";
        }
        if (clazz.equals(PrimaryAddress.class)) {
            return "PrimaryAddress";
        }
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(UserProfile.class)) {
            return "UserProfile";
        }
        // The string is tied to the class in this branch, not derived from it, so renaming the
        // Visit class without changing this literal would leave the old name returned here.
        if (clazz.equals(Visit.class)) {
            return "Visit";
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return "AuthorizationConfig";
        }
        if (clazz.equals(CalendarQuery.class)) {
            return "CalendarQuery";
        }
        if (clazz.equals(HospiceEnum.class)) {
            return "HospiceEnum";
        }
        if (clazz.equals(RealmElement.class)) {
            return "RealmElement";
        }
        if (clazz.equals(PatientChartItem.class)) {
            return "PatientChartItem";
        }
        if (clazz.equals(Permission.class)) {
            return "Permission";
        }
        if (clazz.equals(PermissionDependency.class)) {
            return "PermissionDependency";
        }
        if (clazz.equals(VisitQuery.class)) {
            return "VisitQuery";
        }
        // Pager, DayOfMonth and MonthItem come from calendar screen packages but are listed here
        // as model classes too, so they get names, proxies and schema entries exactly like the
        // domain models.
        if (clazz.equals(Pager.class)) {
            return "Pager";
        }
        if (clazz.equals(DayOfMonth.class)) {
            return "DayOfMonth";
        }
        if (clazz.equals(MonthItem.class)) {
            return "MonthItem";
        }
        if (clazz.equals(OfflineEvent.class)) {
            return "OfflineEvent";
        }
        // Like every other dispatch chain in this class, this fallback throws instead of returning
        // an empty or null name.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Creates the proxy object that stands for one row of a Realm table. The proxy constructors
     * take no arguments, so the realm, row, column info, default-value flag and excluded fields
     * reach the new object only through the object context filled in before construction. The
     * unchecked cast of baseRealm to BaseRealm is a precondition: passing anything else fails with
     * ClassCastException before any proxy is built.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context object is fetched once and reused for both set and clear, so the finally
        // block always clears the same object that was filled.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before checkClass and before any proxy is built, and it must
            // come first: a proxy created with an empty context would have no row or column info
            // to bind to.
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // The check sits inside the try block, so if it throws, the finally block still clears
            // the context that was just set.
            checkClass(clazz);

            // clazz.cast here cannot fail, because the branch has already proved that clazz is
            // Asset and the proxy is an Asset subtype. The cast only turns the proxy into the
            // caller's generic type E. For example, newInstance(Asset.class, ...) returns an
            // object whose getClass() is the Asset proxy and whose getSuperclass() is Asset. That
            // superclass step is how copyOrUpdate, insert and createDetachedCopy later recover the
            // model class.
            if (clazz.equals(Asset.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy());
            }
            if (clazz.equals(BenefitPeriod.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy());
            }
            if (clazz.equals(CompletedTask.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy());
            }
            if (clazz.equals(Conversation.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy());
            }
            if (clazz.equals(ConversationAsset.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy());
            }
            if (clazz.equals(ConversationUser.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy());
            }
            if (clazz.equals(PermissionGroup.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy());
            }
            if (clazz.equals(PermissionResource.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy());
            }
            if (clazz.equals(PrimaryAddress.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy());
            }
            if (clazz.equals(User.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy());
            }
            if (clazz.equals(UserProfile.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy());
            }
            // Visit rows get a Visit proxy here; that proxy's superclass is Visit, which is the
            // fact the dispatch methods below depend on when they call getSuperclass on managed
            // objects.
            if (clazz.equals(Visit.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy());
            }
            if (clazz.equals(AuthorizationConfig.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy());
            }
            if (clazz.equals(CalendarQuery.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy());
            }
            if (clazz.equals(HospiceEnum.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy());
            }
            if (clazz.equals(RealmElement.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy());
            }
            if (clazz.equals(PatientChartItem.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy());
            }
            if (clazz.equals(Permission.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy());
            }
            if (clazz.equals(PermissionDependency.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy());
            }
            if (clazz.equals(VisitQuery.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy());
            }
            if (clazz.equals(Pager.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy());
            }
            if (clazz.equals(DayOfMonth.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy());
            }
            if (clazz.equals(MonthItem.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy());
            }
            // This is the last of the 24 branches; the order of tests has no effect on the result
            // because each Class can equal at most one of them.
            if (clazz.equals(OfflineEvent.class)) {
                return clazz.cast(new io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy());
            }
            // An unknown class reaches this throw after the context has been set, and the
            // exception still passes through the finally block, so the context is cleared on this
            // path too.
            throw getMissingProxyClassException(clazz);
        } finally {
            // Clearing in finally means the values set above never stay behind for a later
            // construction on the same context, whether the method returned a proxy or threw.
            objectContext.clear();
        }
    }

    /**
     * Returns the shared immutable set itself, not a copy, so every caller sees the same 24
     * classes and none can change them.
     */
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Copies an object into the realm, or updates the stored object when update is true, and
     * returns the object that belongs to the realm. Unlike the Class-based methods, it works out
     * the model class from obj itself and does not call checkClass. The caller's cache and import
     * flags are handed on unchanged to the proxy, so that one copy operation can use the same
     * cache across the objects it reaches.
     */
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Worked case: for a plain new Asset(), obj is not a RealmObjectProxy, so clazz is
        // Asset.class; for an Asset already read from a realm, obj is the Asset proxy, and
        // getSuperclass gives Asset.class again. Both therefore reach this branch.
        if (clazz.equals(Asset.class)) {
            // The column info is looked up in this realm's schema by model class and cast to the
            // Asset proxy's own AssetColumnInfo type. The cast relies on createColumnInfo having
            // built that object through the same proxy, so both paths must keep pointing at the
            // same proxy class.
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.AssetColumnInfo) realm.getSchema().getColumnInfo(Asset.class), (Asset) obj, update, cache, flags));
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.BenefitPeriodColumnInfo) realm.getSchema().getColumnInfo(BenefitPeriod.class), (BenefitPeriod) obj, update, cache, flags));
        }
        if (clazz.equals(CompletedTask.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.CompletedTaskColumnInfo) realm.getSchema().getColumnInfo(CompletedTask.class), (CompletedTask) obj, update, cache, flags));
        }
        if (clazz.equals(Conversation.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.ConversationColumnInfo) realm.getSchema().getColumnInfo(Conversation.class), (Conversation) obj, update, cache, flags));
        }
        if (clazz.equals(ConversationAsset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.ConversationAssetColumnInfo) realm.getSchema().getColumnInfo(ConversationAsset.class), (ConversationAsset) obj, update, cache, flags));
        }
        if (clazz.equals(ConversationUser.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.ConversationUserColumnInfo) realm.getSchema().getColumnInfo(ConversationUser.class), (ConversationUser) obj, update, cache, flags));
        }
        if (clazz.equals(PermissionGroup.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.PermissionGroupColumnInfo) realm.getSchema().getColumnInfo(PermissionGroup.class), (PermissionGroup) obj, update, cache, flags));
        }
        if (clazz.equals(PermissionResource.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.PermissionResourceColumnInfo) realm.getSchema().getColumnInfo(PermissionResource.class), (PermissionResource) obj, update, cache, flags));
        }
        if (clazz.equals(PrimaryAddress.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.PrimaryAddressColumnInfo) realm.getSchema().getColumnInfo(PrimaryAddress.class), (PrimaryAddress) obj, update, cache, flags));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), (User) obj, update, cache, flags));
        }
        if (clazz.equals(UserProfile.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.UserProfileColumnInfo) realm.getSchema().getColumnInfo(UserProfile.class), (UserProfile) obj, update, cache, flags));
        }
        // Visit objects follow the same route as every other class: schema lookup by Visit.class,
        // a cast to VisitColumnInfo, then the Visit proxy does the copy or update.
        if (clazz.equals(Visit.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.VisitColumnInfo) realm.getSchema().getColumnInfo(Visit.class), (Visit) obj, update, cache, flags));
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.AuthorizationConfigColumnInfo) realm.getSchema().getColumnInfo(AuthorizationConfig.class), (AuthorizationConfig) obj, update, cache, flags));
        }
        if (clazz.equals(CalendarQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class), (CalendarQuery) obj, update, cache, flags));
        }
        if (clazz.equals(HospiceEnum.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.HospiceEnumColumnInfo) realm.getSchema().getColumnInfo(HospiceEnum.class), (HospiceEnum) obj, update, cache, flags));
        }
        if (clazz.equals(RealmElement.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.RealmElementColumnInfo) realm.getSchema().getColumnInfo(RealmElement.class), (RealmElement) obj, update, cache, flags));
        }
        if (clazz.equals(PatientChartItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.PatientChartItemColumnInfo) realm.getSchema().getColumnInfo(PatientChartItem.class), (PatientChartItem) obj, update, cache, flags));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.PermissionColumnInfo) realm.getSchema().getColumnInfo(Permission.class), (Permission) obj, update, cache, flags));
        }
        if (clazz.equals(PermissionDependency.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.PermissionDependencyColumnInfo) realm.getSchema().getColumnInfo(PermissionDependency.class), (PermissionDependency) obj, update, cache, flags));
        }
        if (clazz.equals(VisitQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.VisitQueryColumnInfo) realm.getSchema().getColumnInfo(VisitQuery.class), (VisitQuery) obj, update, cache, flags));
        }
        if (clazz.equals(Pager.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.PagerColumnInfo) realm.getSchema().getColumnInfo(Pager.class), (Pager) obj, update, cache, flags));
        }
        if (clazz.equals(DayOfMonth.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.DayOfMonthColumnInfo) realm.getSchema().getColumnInfo(DayOfMonth.class), (DayOfMonth) obj, update, cache, flags));
        }
        if (clazz.equals(MonthItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.MonthItemColumnInfo) realm.getSchema().getColumnInfo(MonthItem.class), (MonthItem) obj, update, cache, flags));
        }
        // OfflineEvent is the last class tested, so an object of an unlisted class is compared
        // with all 24 classes before the throw below.
        if (clazz.equals(OfflineEvent.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.copyOrUpdate(realm, (io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.OfflineEventColumnInfo) realm.getSchema().getColumnInfo(OfflineEvent.class), (OfflineEvent) obj, update, cache, flags));
        }
        // Here clazz comes from the object, not from a caller-supplied Class, so this also covers
        // a model type outside the module or a proxy whose superclass is not one of the listed
        // classes.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Writes one object straight into the realm through its proxy's static insert, without
     * returning a managed object. The cache maps objects already written to a Long from the proxy,
     * so one object reached twice in the same call is not inserted twice. The model class is found
     * from the object in the same way as in copyOrUpdate.
     */
    @Override
    public void insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        // This cast is correct because object is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        // The if/else-if chain differs from the early-return style above but behaves the same: at
        // most one proxy insert runs, and only the final else throws.
        if (clazz.equals(Asset.class)) {
            io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insert(realm, (Asset) object, cache);
        } else if (clazz.equals(BenefitPeriod.class)) {
            io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insert(realm, (BenefitPeriod) object, cache);
        } else if (clazz.equals(CompletedTask.class)) {
            io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insert(realm, (CompletedTask) object, cache);
        } else if (clazz.equals(Conversation.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insert(realm, (Conversation) object, cache);
        } else if (clazz.equals(ConversationAsset.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insert(realm, (ConversationAsset) object, cache);
        } else if (clazz.equals(ConversationUser.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insert(realm, (ConversationUser) object, cache);
        } else if (clazz.equals(PermissionGroup.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insert(realm, (PermissionGroup) object, cache);
        } else if (clazz.equals(PermissionResource.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insert(realm, (PermissionResource) object, cache);
        } else if (clazz.equals(PrimaryAddress.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insert(realm, (PrimaryAddress) object, cache);
        } else if (clazz.equals(User.class)) {
            // A User object, managed or not, resolves to User.class and is written by the User
            // proxy; the same cache map is handed on so any nested objects it writes share it.
            io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insert(realm, (User) object, cache);
        } else if (clazz.equals(UserProfile.class)) {
            io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insert(realm, (UserProfile) object, cache);
        } else if (clazz.equals(Visit.class)) {
            io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insert(realm, (Visit) object, cache);
        } else if (clazz.equals(AuthorizationConfig.class)) {
            io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insert(realm, (AuthorizationConfig) object, cache);
        } else if (clazz.equals(CalendarQuery.class)) {
            io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insert(realm, (CalendarQuery) object, cache);
        } else if (clazz.equals(HospiceEnum.class)) {
            io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insert(realm, (HospiceEnum) object, cache);
        } else if (clazz.equals(RealmElement.class)) {
            io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insert(realm, (RealmElement) object, cache);
        } else if (clazz.equals(PatientChartItem.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insert(realm, (PatientChartItem) object, cache);
        } else if (clazz.equals(Permission.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insert(realm, (Permission) object, cache);
        } else if (clazz.equals(PermissionDependency.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insert(realm, (PermissionDependency) object, cache);
        } else if (clazz.equals(VisitQuery.class)) {
            io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insert(realm, (VisitQuery) object, cache);
        } else if (clazz.equals(Pager.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insert(realm, (Pager) object, cache);
        } else if (clazz.equals(DayOfMonth.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insert(realm, (DayOfMonth) object, cache);
        } else if (clazz.equals(MonthItem.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insert(realm, (MonthItem) object, cache);
        } else if (clazz.equals(OfflineEvent.class)) {
            io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insert(realm, (OfflineEvent) object, cache);
        } else {
            // Reached when the object's model class is none of the 24 listed classes; nothing has
            // been written at that point, because the matching branch would have run instead.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Inserts a whole collection in one pass, choosing the proxy from the first element alone. The
     * rule the code keeps is that every element must be of the first element's model class, since
     * the remaining elements all go to that one proxy's iterator-based insert. An empty collection
     * does nothing at all and throws nothing.
     */
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        // A single iterator is used for the whole method: the first element is consumed here, and
        // the same iterator, already past that element, is later handed to the proxy for the rest.
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache is shared by the first-element insert and the bulk insert of the rest, so
        // objects linked from several elements are recognised across the whole collection. It is
        // sized to the collection so that, for example, 100 elements start with capacity for 100
        // entries.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With zero elements the test fails, no class is chosen, and the method returns having
        // written nothing.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is inserted on its own through the single-object proxy insert;
            // only after that does the method look at whether more elements follow.
            if (clazz.equals(Asset.class)) {
                io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insert(realm, (Asset) object, cache);
            } else if (clazz.equals(BenefitPeriod.class)) {
                io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insert(realm, (BenefitPeriod) object, cache);
            } else if (clazz.equals(CompletedTask.class)) {
                io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insert(realm, (CompletedTask) object, cache);
            } else if (clazz.equals(Conversation.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insert(realm, (Conversation) object, cache);
            } else if (clazz.equals(ConversationAsset.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insert(realm, (ConversationAsset) object, cache);
            } else if (clazz.equals(ConversationUser.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insert(realm, (ConversationUser) object, cache);
            } else if (clazz.equals(PermissionGroup.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insert(realm, (PermissionGroup) object, cache);
            } else if (clazz.equals(PermissionResource.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insert(realm, (PermissionResource) object, cache);
            } else if (clazz.equals(PrimaryAddress.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insert(realm, (PrimaryAddress) object, cache);
            } else if (clazz.equals(User.class)) {
                io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insert(realm, (User) object, cache);
            } else if (clazz.equals(UserProfile.class)) {
                io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insert(realm, (UserProfile) object, cache);
            } else if (clazz.equals(Visit.class)) {
                io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insert(realm, (Visit) object, cache);
            } else if (clazz.equals(AuthorizationConfig.class)) {
                io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insert(realm, (AuthorizationConfig) object, cache);
            } else if (clazz.equals(CalendarQuery.class)) {
                io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insert(realm, (CalendarQuery) object, cache);
            } else if (clazz.equals(HospiceEnum.class)) {
                io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insert(realm, (HospiceEnum) object, cache);
            } else if (clazz.equals(RealmElement.class)) {
                io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insert(realm, (RealmElement) object, cache);
            } else if (clazz.equals(PatientChartItem.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insert(realm, (PatientChartItem) object, cache);
            } else if (clazz.equals(Permission.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insert(realm, (Permission) object, cache);
            } else if (clazz.equals(PermissionDependency.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insert(realm, (PermissionDependency) object, cache);
            } else if (clazz.equals(VisitQuery.class)) {
                io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insert(realm, (VisitQuery) object, cache);
            } else if (clazz.equals(Pager.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insert(realm, (Pager) object, cache);
            } else if (clazz.equals(DayOfMonth.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insert(realm, (DayOfMonth) object, cache);
            } else if (clazz.equals(MonthItem.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insert(realm, (MonthItem) object, cache);
            } else if (clazz.equals(OfflineEvent.class)) {
                io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insert(realm, (OfflineEvent) object, cache);
            } else {
                // If the first element's class is not listed, the throw happens before any element
                // is written and before the rest of the collection is read.
                throw getMissingProxyClassException(clazz);
            }
            // The bulk insert runs only when elements remain after the first. For a collection of
            // 3 Visit objects, the first goes through the single insert above and the other 2 go
            // through the Visit proxy's iterator insert below. For a collection of 1, this block
            // is skipped.
            if (iterator.hasNext()) {
                // The second chain repeats the class tests with the clazz found from the first
                // element; it does not look at the remaining elements, so their type is whatever
                // that proxy's iterator insert finds.
                if (clazz.equals(Asset.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(BenefitPeriod.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CompletedTask.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Conversation.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationAsset.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(ConversationUser.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PermissionGroup.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PermissionResource.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PrimaryAddress.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(UserProfile.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Visit.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(AuthorizationConfig.class)) {
                    io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(CalendarQuery.class)) {
                    io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(HospiceEnum.class)) {
                    io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(RealmElement.class)) {
                    io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PatientChartItem.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(PermissionDependency.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(VisitQuery.class)) {
                    io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(Pager.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(DayOfMonth.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(MonthItem.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insert(realm, iterator, cache);
                } else if (clazz.equals(OfflineEvent.class)) {
                    io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insert(realm, iterator, cache);
                } else {
                    // This else can only be reached if the first chain had already thrown, because
                    // both chains test the same clazz against the same 24 classes.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Same routing as the single-object insert, but each proxy's insertOrUpdate is called, so an
     * object that matches one already stored updates it instead of adding a new row. The cache
     * plays the same role as in insert, preventing one object from being handled twice in a single
     * call.
     */
    @Override
    public void insertOrUpdate(Realm realm, RealmModel obj, Map<RealmModel, Long> cache) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // The model class comes from obj, through getSuperclass when obj is a proxy, so managed
        // and unmanaged objects of one class take the same branch.
        if (clazz.equals(Asset.class)) {
            io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insertOrUpdate(realm, (Asset) obj, cache);
        } else if (clazz.equals(BenefitPeriod.class)) {
            io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insertOrUpdate(realm, (BenefitPeriod) obj, cache);
        } else if (clazz.equals(CompletedTask.class)) {
            io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insertOrUpdate(realm, (CompletedTask) obj, cache);
        } else if (clazz.equals(Conversation.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insertOrUpdate(realm, (Conversation) obj, cache);
        } else if (clazz.equals(ConversationAsset.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insertOrUpdate(realm, (ConversationAsset) obj, cache);
        } else if (clazz.equals(ConversationUser.class)) {
            io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insertOrUpdate(realm, (ConversationUser) obj, cache);
        } else if (clazz.equals(PermissionGroup.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insertOrUpdate(realm, (PermissionGroup) obj, cache);
        } else if (clazz.equals(PermissionResource.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insertOrUpdate(realm, (PermissionResource) obj, cache);
        } else if (clazz.equals(PrimaryAddress.class)) {
            io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insertOrUpdate(realm, (PrimaryAddress) obj, cache);
        } else if (clazz.equals(User.class)) {
            io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insertOrUpdate(realm, (User) obj, cache);
        } else if (clazz.equals(UserProfile.class)) {
            io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insertOrUpdate(realm, (UserProfile) obj, cache);
        } else if (clazz.equals(Visit.class)) {
            // A Visit already stored in the realm and an unsaved Visit both arrive here; which of
            // the two the proxy writes is decided inside the Visit proxy, not in this class.
            io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insertOrUpdate(realm, (Visit) obj, cache);
        } else if (clazz.equals(AuthorizationConfig.class)) {
            io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insertOrUpdate(realm, (AuthorizationConfig) obj, cache);
        } else if (clazz.equals(CalendarQuery.class)) {
            io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insertOrUpdate(realm, (CalendarQuery) obj, cache);
        } else if (clazz.equals(HospiceEnum.class)) {
            io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insertOrUpdate(realm, (HospiceEnum) obj, cache);
        } else if (clazz.equals(RealmElement.class)) {
            io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insertOrUpdate(realm, (RealmElement) obj, cache);
        } else if (clazz.equals(PatientChartItem.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insertOrUpdate(realm, (PatientChartItem) obj, cache);
        } else if (clazz.equals(Permission.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insertOrUpdate(realm, (Permission) obj, cache);
        } else if (clazz.equals(PermissionDependency.class)) {
            io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insertOrUpdate(realm, (PermissionDependency) obj, cache);
        } else if (clazz.equals(VisitQuery.class)) {
            io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insertOrUpdate(realm, (VisitQuery) obj, cache);
        } else if (clazz.equals(Pager.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, (Pager) obj, cache);
        } else if (clazz.equals(DayOfMonth.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, (DayOfMonth) obj, cache);
        } else if (clazz.equals(MonthItem.class)) {
            io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, (MonthItem) obj, cache);
        } else if (clazz.equals(OfflineEvent.class)) {
            io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insertOrUpdate(realm, (OfflineEvent) obj, cache);
        } else {
            // Thrown before any write when obj's model class is not one of the 24 listed classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Bulk insert-or-update with the same shape as the bulk insert: the first element picks the
     * proxy, is written alone, and the remaining elements go through that proxy's iterator-based
     * insertOrUpdate. All elements are assumed to share the first element's model class, and an
     * empty collection is a no-op.
     */
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // The cache is created here and shared by both phases, so an object reached from two
        // different elements of the collection is updated only once.
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        // With no elements nothing is read, chosen or written, and no exception is raised.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // This cast is correct because object is either
            // generated by RealmProxy or the original type extending directly from RealmObject
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            // The first element is handled by the single-object proxy method, and this consumes it
            // from the shared iterator before the bulk step.
            if (clazz.equals(Asset.class)) {
                io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insertOrUpdate(realm, (Asset) object, cache);
            } else if (clazz.equals(BenefitPeriod.class)) {
                io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insertOrUpdate(realm, (BenefitPeriod) object, cache);
            } else if (clazz.equals(CompletedTask.class)) {
                io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insertOrUpdate(realm, (CompletedTask) object, cache);
            } else if (clazz.equals(Conversation.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insertOrUpdate(realm, (Conversation) object, cache);
            } else if (clazz.equals(ConversationAsset.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insertOrUpdate(realm, (ConversationAsset) object, cache);
            } else if (clazz.equals(ConversationUser.class)) {
                io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insertOrUpdate(realm, (ConversationUser) object, cache);
            } else if (clazz.equals(PermissionGroup.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insertOrUpdate(realm, (PermissionGroup) object, cache);
            } else if (clazz.equals(PermissionResource.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insertOrUpdate(realm, (PermissionResource) object, cache);
            } else if (clazz.equals(PrimaryAddress.class)) {
                io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insertOrUpdate(realm, (PrimaryAddress) object, cache);
            } else if (clazz.equals(User.class)) {
                io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insertOrUpdate(realm, (User) object, cache);
            } else if (clazz.equals(UserProfile.class)) {
                io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insertOrUpdate(realm, (UserProfile) object, cache);
            } else if (clazz.equals(Visit.class)) {
                io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insertOrUpdate(realm, (Visit) object, cache);
            } else if (clazz.equals(AuthorizationConfig.class)) {
                io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insertOrUpdate(realm, (AuthorizationConfig) object, cache);
            } else if (clazz.equals(CalendarQuery.class)) {
                io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insertOrUpdate(realm, (CalendarQuery) object, cache);
            } else if (clazz.equals(HospiceEnum.class)) {
                io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insertOrUpdate(realm, (HospiceEnum) object, cache);
            } else if (clazz.equals(RealmElement.class)) {
                io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insertOrUpdate(realm, (RealmElement) object, cache);
            } else if (clazz.equals(PatientChartItem.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insertOrUpdate(realm, (PatientChartItem) object, cache);
            } else if (clazz.equals(Permission.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insertOrUpdate(realm, (Permission) object, cache);
            } else if (clazz.equals(PermissionDependency.class)) {
                io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insertOrUpdate(realm, (PermissionDependency) object, cache);
            } else if (clazz.equals(VisitQuery.class)) {
                io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insertOrUpdate(realm, (VisitQuery) object, cache);
            } else if (clazz.equals(Pager.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, (Pager) object, cache);
            } else if (clazz.equals(DayOfMonth.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, (DayOfMonth) object, cache);
            } else if (clazz.equals(MonthItem.class)) {
                io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, (MonthItem) object, cache);
            } else if (clazz.equals(OfflineEvent.class)) {
                io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insertOrUpdate(realm, (OfflineEvent) object, cache);
            } else {
                throw getMissingProxyClassException(clazz);
            }
            // For a collection of 1 the iterator is now exhausted and this block is skipped. For
            // 10 elements, the other 9 go to the chosen proxy in one call.
            if (iterator.hasNext()) {
                // Routing again uses only the first element's class, so mixing model classes in
                // one collection hands foreign elements to the wrong proxy instead of being split
                // here.
                if (clazz.equals(Asset.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(BenefitPeriod.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CompletedTask.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Conversation.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConversationAsset.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(ConversationUser.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PermissionGroup.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PermissionResource.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PrimaryAddress.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(User.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(UserProfile.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Visit.class)) {
                    io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(AuthorizationConfig.class)) {
                    io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(CalendarQuery.class)) {
                    io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(HospiceEnum.class)) {
                    io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(RealmElement.class)) {
                    io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PatientChartItem.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Permission.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(PermissionDependency.class)) {
                    io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(VisitQuery.class)) {
                    io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(Pager.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(DayOfMonth.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(MonthItem.class)) {
                    io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else if (clazz.equals(OfflineEvent.class)) {
                    io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.insertOrUpdate(realm, iterator, cache);
                } else {
                    // This fallback mirrors the one in the first chain, which already throws for
                    // the same clazz, so control does not get here in practice.
                    throw getMissingProxyClassException(clazz);
                }
            }
        }
    }

    /**
     * Builds or updates one object of the given class from a JSONObject by handing the JSON to
     * that class's proxy. The update flag is passed through unchanged, and a JSONException from
     * the proxy reaches the caller as-is. The result is cast to E, which is safe because each
     * branch has already proved that clazz names the proxy's model class.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Unlike copyOrUpdate, the class here is given by the caller rather than read from an
        // object, so it goes through checkClass first.
        checkClass(clazz);

        // Worked case: createOrUpdateUsingJsonObject(Asset.class, realm, json, false) passes
        // checkClass, matches this test, and returns whatever the Asset proxy built from json.
        if (clazz.equals(Asset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CompletedTask.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Conversation.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ConversationAsset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(ConversationUser.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PermissionGroup.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PermissionResource.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PrimaryAddress.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(UserProfile.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // JSON for a Visit is parsed by the Visit proxy alone; this class does not inspect the
        // JSON keys, so the content must match what that proxy expects.
        if (clazz.equals(Visit.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(CalendarQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(HospiceEnum.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(RealmElement.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PatientChartItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(PermissionDependency.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(VisitQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(Pager.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(DayOfMonth.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(MonthItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        if (clazz.equals(OfflineEvent.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.createOrUpdateUsingJsonObject(realm, json, update));
        }
        // Reached for a class that passed checkClass but is not one of the 24 listed; no JSON has
        // been read at that point.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reads one object of the given class from a streaming JsonReader through that class's proxy.
     * The reader's position after the call is left to the proxy, and any IOException goes straight
     * up to the caller. This method has no update flag, unlike the JSONObject variant.
     */
    @Override
    @SuppressWarnings("cast")
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader)
        throws IOException {
        // The caller-supplied class is checked before the reader is touched, so a rejected class
        // leaves the stream unread.
        checkClass(clazz);

        // Only the matching proxy reads from the stream; the other branches never touch reader, so
        // the stream is read by exactly one proxy or not at all.
        if (clazz.equals(Asset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CompletedTask.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Conversation.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ConversationAsset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(ConversationUser.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PermissionGroup.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PermissionResource.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PrimaryAddress.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(UserProfile.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.createUsingJsonStream(realm, reader));
        }
        // A stream meant for a Visit must be read with Visit.class; passing a different listed
        // class would hand the same tokens to that other proxy.
        if (clazz.equals(Visit.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(CalendarQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(HospiceEnum.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(RealmElement.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PatientChartItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(PermissionDependency.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(VisitQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(Pager.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(DayOfMonth.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(MonthItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createUsingJsonStream(realm, reader));
        }
        if (clazz.equals(OfflineEvent.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.createUsingJsonStream(realm, reader));
        }
        // Thrown without reading from the reader, so the caller's stream stays at the position it
        // had on entry.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Makes an unmanaged copy of a managed object, following links at most maxDepth levels deep,
     * through the proxy's static createDetachedCopy. The cache is passed through so that an object
     * reached more than once keeps a single copy within one call.
     */
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // This cast is correct because realmObject is a managed object
        // generated by RealmProxy, whose superclass is the model type
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        // Worked case: for a managed Asset, getClass() is the Asset proxy, its superclass is
        // Asset.class, and this branch matches.
        if (clazz.equals(Asset.class)) {
            // The literal 0 is the starting depth handed to the proxy next to maxDepth, so the
            // copy starts at level 0 and the proxy compares later levels against maxDepth.
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_AssetRealmProxy.createDetachedCopy((Asset) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(BenefitPeriod.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_BenefitPeriodRealmProxy.createDetachedCopy((BenefitPeriod) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CompletedTask.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_CompletedTaskRealmProxy.createDetachedCopy((CompletedTask) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Conversation.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationRealmProxy.createDetachedCopy((Conversation) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationAsset.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationAssetRealmProxy.createDetachedCopy((ConversationAsset) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(ConversationUser.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_ConversationUserRealmProxy.createDetachedCopy((ConversationUser) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PermissionGroup.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionGroupRealmProxy.createDetachedCopy((PermissionGroup) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PermissionResource.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PermissionResourceRealmProxy.createDetachedCopy((PermissionResource) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PrimaryAddress.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_PrimaryAddressRealmProxy.createDetachedCopy((PrimaryAddress) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(User.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserRealmProxy.createDetachedCopy((User) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(UserProfile.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_UserProfileRealmProxy.createDetachedCopy((UserProfile) realmObject, 0, maxDepth, cache));
        }
        // For a managed Visit, the proxy copies the Visit and, within maxDepth, the objects it
        // links to, sharing the same cache for all of them.
        if (clazz.equals(Visit.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_domain_models_VisitRealmProxy.createDetachedCopy((Visit) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(AuthorizationConfig.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_authentication_AuthorizationConfigRealmProxy.createDetachedCopy((AuthorizationConfig) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(CalendarQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy.createDetachedCopy((CalendarQuery) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(HospiceEnum.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_enums_HospiceEnumRealmProxy.createDetachedCopy((HospiceEnum) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(RealmElement.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_notesV3_RealmElementRealmProxy.createDetachedCopy((RealmElement) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PatientChartItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PatientChartItemRealmProxy.createDetachedCopy((PatientChartItem) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Permission.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionRealmProxy.createDetachedCopy((Permission) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(PermissionDependency.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_permissions_PermissionDependencyRealmProxy.createDetachedCopy((PermissionDependency) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(VisitQuery.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_model_user_VisitQueryRealmProxy.createDetachedCopy((VisitQuery) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(Pager.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createDetachedCopy((Pager) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(DayOfMonth.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createDetachedCopy((DayOfMonth) realmObject, 0, maxDepth, cache));
        }
        if (clazz.equals(MonthItem.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createDetachedCopy((MonthItem) realmObject, 0, maxDepth, cache));
        }
        // OfflineEvent, like every model class here, is copied from level 0 with the caller's
        // maxDepth and cache unchanged.
        if (clazz.equals(OfflineEvent.class)) {
            return clazz.cast(io.realm.com_dalmefen_hospice_service_offline_OfflineEventRealmProxy.createDetachedCopy((OfflineEvent) realmObject, 0, maxDepth, cache));
        }
        // Reached when the superclass of realmObject's class is not one of the 24 listed classes,
        // including the case of an object that was never managed.
        throw getMissingProxyClassException(clazz);
    }

    /**
     * Reports the flag that the base mediator exposes through this method; this module answers
     * true unconditionally, with no check of its own.
     */
    @Override
    public boolean transformerApplied() {
        return true;
    }
}
