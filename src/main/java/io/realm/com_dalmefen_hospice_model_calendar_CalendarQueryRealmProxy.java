/*
 * Maps CalendarQuery objects to rows of a Realm table keyed by an integer calendarType, with three
 * link lists pointing to Pager, DayOfMonth and MonthItem rows. A proxy reads the thread-local
 * object context while it is constructed and keeps its row in proxyState and its column indexes in
 * columnInfo; every getter and setter works on that row. Static methods move data the other way:
 * from JSON objects or streams, from unmanaged objects through copyOrUpdate, copy and update, or
 * straight into the table through insert and insertOrUpdate. Each of these recurses into the
 * proxies of the linked classes. Identity maps passed as cache let each source object be written
 * once per call and let reference cycles end.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.dalmefen.hospice.model.calendar.CalendarQuery;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarpager.Pager;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.DayOfMonth;
import com.dalmefen.hospice.screen.customcalendar.dayofmonth.calendarview.viewitem.MonthItem;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed subclass of CalendarQuery: each accessor override reads or writes the bound row instead
 * of Java fields, and equality is decided by row identity, not by field values.
 */
public class com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy extends CalendarQuery
    implements RealmObjectProxy, com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface {

    /**
     * Holds the column index of each CalendarQuery property for one open schema, so accessors can
     * address cells by number instead of by name. The OsSchemaInfo constructor resolves the
     * indexes; the two-argument constructor and the copy methods duplicate an existing instance.
     */
    static final class CalendarQueryColumnInfo extends ColumnInfo {
        /**
         * Column of the integer primary key, read by realmGet$calendarType and used for every
         * lookup by key.
         */
        long calendarTypeIndex;
        /**
         * Column of the link list to Pager rows.
         */
        long queryPagersIndex;
        /**
         * Column of the link list to DayOfMonth rows.
         */
        long queryDayOfMonthListIndex;
        /**
         * Column of the link list to MonthItem rows.
         */
        long queryMonthItemsIndex;
        /**
         * Highest column index of the table; copy and update pass it to OsObjectBuilder to size
         * the row they build.
         */
        long maxColumnIndexValue;

        CalendarQueryColumnInfo(OsSchemaInfo schemaInfo) {
            // The 4 matches the four addColumnDetails calls below; a new model property needs both
            // a larger count here and its own call.
            super(4);
            // The layout is looked up by the internal class name, which has to equal
            // INTERNAL_CLASS_NAME and the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CalendarQuery");
            // addColumnDetails links the Java field name to the stored property name (identical
            // here) and returns the column index that the accessors use.
            this.calendarTypeIndex = addColumnDetails("calendarType", "calendarType", objectSchemaInfo);
            this.queryPagersIndex = addColumnDetails("queryPagers", "queryPagers", objectSchemaInfo);
            this.queryDayOfMonthListIndex = addColumnDetails("queryDayOfMonthList", "queryDayOfMonthList", objectSchemaInfo);
            this.queryMonthItemsIndex = addColumnDetails("queryMonthItems", "queryMonthItems", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Used by copy(boolean): super carries the base state, then copy(src, this) fills the four
         * indexes and the maximum.
         */
        CalendarQueryColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CalendarQueryColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CalendarQueryColumnInfo src = (CalendarQueryColumnInfo) rawSrc;
            final CalendarQueryColumnInfo dst = (CalendarQueryColumnInfo) rawDst;
            dst.calendarTypeIndex = src.calendarTypeIndex;
            dst.queryPagersIndex = src.queryPagersIndex;
            dst.queryDayOfMonthListIndex = src.queryDayOfMonthListIndex;
            dst.queryMonthItemsIndex = src.queryMonthItemsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for the Realm this object lives in; set by realm$injectObjectContext and null
     * before that.
     */
    private CalendarQueryColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the default-value flag and the excluded field names; null until
     * realm$injectObjectContext runs, which the constructor depends on.
     */
    private ProxyState<CalendarQuery> proxyState;
    /**
     * Wrapper over the queryPagers link column, built on first access and returned by every later
     * realmGet$queryPagers call on this instance.
     */
    private RealmList<Pager> queryPagersRealmList;
    /**
     * Cached wrapper over the queryDayOfMonthList link column, built on first access.
     */
    private RealmList<DayOfMonth> queryDayOfMonthListRealmList;
    /**
     * Cached wrapper over the queryMonthItems link column, built on first access.
     */
    private RealmList<MonthItem> queryMonthItemsRealmList;

    /**
     * The body dereferences proxyState, so realm$injectObjectContext must already have run during
     * superclass construction while a context was set on this thread; without it this line throws
     * NullPointerException. Until setConstructionFinished runs, setters treat calls as
     * default-value assignments.
     */
    com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context belongs to the current thread; callers such as newProxyInstance fill it with
        // objectContext.set just before constructing and clear it afterwards, so the values read
        // here are those of the construction in progress.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CalendarQueryColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CalendarQuery>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public int realmGet$calendarType() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.calendarTypeIndex);
    }

    /**
     * calendarType is the primary key, so it cannot change on a managed row. A call made while the
     * object is under construction is accepted and has no effect; after that, once validity is
     * checked, every call throws RealmException, even one that passes the current value.
     */
    public void realmSet$calendarType(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'calendarType' cannot be changed after object was created.");
    }

    /**
     * Returns a live list backed by the row's link column, so adding to or removing from it writes
     * to the table. Because the wrapper is cached, repeated calls return the same instance.
     */
    public RealmList<Pager> realmGet$queryPagers() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (queryPagersRealmList != null) {
            return queryPagersRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.queryPagersIndex);
            queryPagersRealmList = new RealmList<Pager>(Pager.class, osList, proxyState.getRealm$realm());
            return queryPagersRealmList;
        }
    }

    /**
     * Replaces the row's Pager links with the items of value. While under construction the call is
     * dropped when default values are not accepted, or when queryPagers is in the excluded set,
     * which createOrUpdateUsingJsonObject fills for lists that the JSON will supply itself.
     */
    public void realmSet$queryPagers(RealmList<Pager> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("queryPagers")) {
                return;
            }
            // An unmanaged list cannot be linked directly, so it is rebuilt: null and
            // already-managed items are kept and the rest are copied into this Realm with
            // copyToRealm. For example [managed A, unmanaged B] becomes [A, managed copy of B].
            // This rebuilding happens only during construction; after it, every item must already
            // be managed.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Pager> original = value;
                value = new RealmList<Pager>();
                for (Pager item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // Validity is checked here for both paths, after any copying done during construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.queryPagersIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            // If the stored list has 3 links and value has 3 items, each position is overwritten
            // with setRow; if value has 2 items, the stored list is emptied and the 2 rows are
            // appended. Either way the stored order follows value.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Pager linkedObject = value.get(i);
                // Each item must pass checkValidObject before its row index is taken, because only
                // a managed proxy has a row to link to; the cast on the next line relies on that.
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached when value is null or the sizes differ; a null value leaves the list empty,
            // so passing null clears the links instead of keeping them.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                Pager linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live DayOfMonth link list, built on first call and then returned from
     * queryDayOfMonthListRealmList.
     */
    public RealmList<DayOfMonth> realmGet$queryDayOfMonthList() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (queryDayOfMonthListRealmList != null) {
            return queryDayOfMonthListRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.queryDayOfMonthListIndex);
            queryDayOfMonthListRealmList = new RealmList<DayOfMonth>(DayOfMonth.class, osList, proxyState.getRealm$realm());
            return queryDayOfMonthListRealmList;
        }
    }

    /**
     * Same steps as realmSet$queryPagers applied to the DayOfMonth links: construction-time
     * filtering by default flag and excluded name, copying of unmanaged items, then either
     * in-place overwrite for equal sizes or clear and append.
     */
    public void realmSet$queryDayOfMonthList(RealmList<DayOfMonth> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("queryDayOfMonthList")) {
                return;
            }
            // Unmanaged items are copied into this Realm while null and managed items are kept, so
            // only managed rows reach the link code below.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<DayOfMonth> original = value;
                value = new RealmList<DayOfMonth>();
                for (DayOfMonth item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.queryDayOfMonthListIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DayOfMonth linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // A null value stops right after removeAll, which clears the DayOfMonth links.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                DayOfMonth linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Live MonthItem link list, built on first call and cached for later calls.
     */
    public RealmList<MonthItem> realmGet$queryMonthItems() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (queryMonthItemsRealmList != null) {
            return queryMonthItemsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.queryMonthItemsIndex);
            queryMonthItemsRealmList = new RealmList<MonthItem>(MonthItem.class, osList, proxyState.getRealm$realm());
            return queryMonthItemsRealmList;
        }
    }

    /**
     * Same steps as the other list setters for the MonthItem links: construction-time filtering,
     * copying of unmanaged items, then either overwrite by position or clear and append.
     */
    public void realmSet$queryMonthItems(RealmList<MonthItem> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("queryMonthItems")) {
                return;
            }
            // During construction an unmanaged list is rebuilt so that every non-null item is a
            // managed MonthItem of this Realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<MonthItem> original = value;
                value = new RealmList<MonthItem>();
                for (MonthItem item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList modelList = proxyState.getRow$realm().getModelList(columnInfo.queryMonthItemsIndex);
        // Lists of equal length are updated element by element.
        if (value != null && value.size() == modelList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonthItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.setRow(i, ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Reached for a null value or a size change; null leaves the MonthItem list empty.
            modelList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                MonthItem linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                modelList.addRow(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Declares the expected table layout: the Builder takes the class name, 4 persisted properties
     * and 0 computed ones. calendarType is an INTEGER marked as primary key, indexed and required,
     * so it cannot hold null; each list links to the table named after its target class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CalendarQuery", 4, 0);
        builder.addPersistedProperty("calendarType", RealmFieldType.INTEGER, true, true, true);
        builder.addPersistedLinkProperty("queryPagers", RealmFieldType.LIST, "Pager");
        builder.addPersistedLinkProperty("queryDayOfMonthList", RealmFieldType.LIST, "DayOfMonth");
        builder.addPersistedLinkProperty("queryMonthItems", RealmFieldType.LIST, "MonthItem");
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; no new one is made per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column indexes of CalendarQuery against the given schema.
     */
    public static CalendarQueryColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CalendarQueryColumnInfo(schemaInfo);
    }

    /**
     * Internal table name, the same literal passed to the schema builder and kept in
     * ClassNameHelper.
     */
    public static String getSimpleClassName() {
        return "CalendarQuery";
    }

    /**
     * Exposes the internal table name as a compile-time constant; it has to stay equal to the name
     * returned by getSimpleClassName.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CalendarQuery";
    }

    /**
     * Writes one JSON object into the Realm and returns the managed result. With update true and a
     * calendarType matching an existing row, that row is bound and any lists present in the JSON
     * are rewritten; otherwise a new row is created with the key from the JSON. Lists absent from
     * the JSON stay as they were. Nested elements go through the linked classes' own
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    public static CalendarQuery createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 3 matches the three list properties; the list names fields whose default values
        // createObjectInternal should skip because the JSON sets them below.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(CalendarQuery.class);
            CalendarQueryColumnInfo columnInfo = (CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class);
            long pkColumnIndex = columnInfo.calendarTypeIndex;
            long rowIndex = Table.NO_MATCH;
            // isNull is true both for a JSON null and for a missing key, so either one leaves
            // rowIndex at NO_MATCH and sends the object to the creation branch.
            if (!json.isNull("calendarType")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("calendarType"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // Binds a proxy to the found row with default values off and nothing excluded; the
                // finally clears the thread-local context even if construction throws, so a later
                // construction on this thread cannot pick up this row.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(CalendarQuery.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was bound. Each list that the JSON contains is
            // excluded from defaults, so creation leaves it for the loops below.
            if (json.has("queryPagers")) {
                excludeFields.add("queryPagers");
            }
            if (json.has("queryDayOfMonthList")) {
                excludeFields.add("queryDayOfMonthList");
            }
            if (json.has("queryMonthItems")) {
                excludeFields.add("queryMonthItems");
            }
            // The key decides which row is created: a JSON null passes null to
            // createObjectInternal, and a number is read with getInt.
            if (json.has("calendarType")) {
                if (json.isNull("calendarType")) {
                    obj = (io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy) realm.createObjectInternal(CalendarQuery.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy) realm.createObjectInternal(CalendarQuery.class, json.getInt("calendarType"), true, excludeFields);
                }
            } else {
                // Without calendarType there is no key to create the row with, so the call fails
                // before anything is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'calendarType'.");
            }
        }

        final com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface objProxy = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) obj;
        // For each list, a JSON null clears the stored list through the setter, an array replaces
        // its contents in array order, and a missing key leaves it unchanged. For example, a JSON
        // array of two pagers sent for an existing row that links five leaves it linking those
        // two.
        if (json.has("queryPagers")) {
            if (json.isNull("queryPagers")) {
                objProxy.realmSet$queryPagers(null);
            } else {
                // clear removes only the links; the previously linked Pager rows stay in their own
                // table.
                objProxy.realmGet$queryPagers().clear();
                JSONArray array = json.getJSONArray("queryPagers");
                for (int i = 0; i < array.length(); i++) {
                    // Each element becomes a managed Pager by recursion, created or updated
                    // according to the same update flag.
                    Pager item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$queryPagers().add(item);
                }
            }
        }
        if (json.has("queryDayOfMonthList")) {
            if (json.isNull("queryDayOfMonthList")) {
                // JSON null for queryDayOfMonthList clears the stored links.
                objProxy.realmSet$queryDayOfMonthList(null);
            } else {
                objProxy.realmGet$queryDayOfMonthList().clear();
                JSONArray array = json.getJSONArray("queryDayOfMonthList");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are converted one by one and appended in array order.
                    DayOfMonth item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$queryDayOfMonthList().add(item);
                }
            }
        }
        if (json.has("queryMonthItems")) {
            if (json.isNull("queryMonthItems")) {
                // JSON null for queryMonthItems clears the stored links.
                objProxy.realmSet$queryMonthItems(null);
            } else {
                objProxy.realmGet$queryMonthItems().clear();
                JSONArray array = json.getJSONArray("queryMonthItems");
                for (int i = 0; i < array.length(); i++) {
                    // Elements are converted one by one and appended in array order.
                    MonthItem item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$queryMonthItems().add(item);
                }
            }
        }
        return obj;
    }

    @SuppressWarnings("cast")
    public static CalendarQuery createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        boolean jsonHasPrimaryKey = false;
        // obj is a plain CalendarQuery rather than this proxy, so the setters called on it are
        // CalendarQuery's own and the primary-key guard of this class does not apply.
        final CalendarQuery obj = new CalendarQuery();
        final com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface objProxy = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("calendarType")) {
                // A null key is rejected at once; skipValue first consumes the null token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'calendarType' to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException when the value cannot be
                    // read as an int.
                    objProxy.realmSet$calendarType((int) reader.nextInt());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("queryPagers")) {
                // A JSON null sets the list to null on the unmanaged object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$queryPagers(null);
                } else {
                    // An empty list is set before the array is read, so each element can be
                    // appended through the getter.
                    objProxy.realmSet$queryPagers(new RealmList<Pager>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The reader is handed to the nested proxy, which consumes exactly one
                        // element object before the loop checks hasNext again.
                        Pager item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$queryPagers().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("queryDayOfMonthList")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$queryDayOfMonthList(null);
                } else {
                    // An empty DayOfMonth list is set first, then filled in array order.
                    objProxy.realmSet$queryDayOfMonthList(new RealmList<DayOfMonth>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        DayOfMonth item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$queryDayOfMonthList().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("queryMonthItems")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$queryMonthItems(null);
                } else {
                    // An empty MonthItem list is set first, then filled in array order.
                    objProxy.realmSet$queryMonthItems(new RealmList<MonthItem>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        MonthItem item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$queryMonthItems().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Values under unknown names are consumed with skipValue, so the reader stays
                // aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after the whole object has been read, so calendarType may come after the lists.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'calendarType'.");
        }
        // copyToRealm walks the unmanaged tree and creates rows for it; the caller receives the
        // managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    private static com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies bound to an existing row
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The context has to be set before new, so realm$injectObjectContext can read it during
        // construction; clearing it afterwards keeps the next construction on this thread from
        // reusing this row.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CalendarQuery.class), false, Collections.<String> emptyList());
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy obj = new io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CalendarQuery for object. An object already managed by a Realm with the
     * same path is returned as it is, and one from a Realm on another thread is rejected.
     * Otherwise, with update true and an existing row holding the same calendarType, that row is
     * overwritten through update; in every other case a new row is made through copy.
     */
    public static CalendarQuery copyOrUpdate(Realm realm, CalendarQueryColumnInfo columnInfo, CalendarQuery object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // Realm instances are confined to their thread, so an object from another thread's
                // instance cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same path means the same file, so the object already lives where it is being
                // copied. A managed object from a different file on the same thread goes on and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps the source objects of the whole operation to their managed results; a source
        // met again returns its earlier result, which also stops endless recursion on cycles.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CalendarQuery) cachedRealmObject;
        }

        CalendarQuery realmObject = null;
        boolean canUpdate = update;
        // canUpdate starts as update and turns false when no row has this key, which makes the
        // call a plain copy.
        if (canUpdate) {
            Table table = realm.getTable(CalendarQuery.class);
            long pkColumnIndex = columnInfo.calendarTypeIndex;
            long rowIndex = table.findFirstLong(pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy();
                    // Caching the bound proxy before update runs lets links that lead back to this
                    // object, met while updating the lists, resolve to it.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged object: the key is written with OsObjectBuilder, the row
     * is created and cached, then each list is filled item by item. Items found in cache are
     * linked directly; the rest go through the linked class's copyOrUpdate with the same update
     * flag, so nested objects may update existing rows even though this row is new.
     */
    public static CalendarQuery copy(Realm realm, CalendarQueryColumnInfo columnInfo, CalendarQuery newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CalendarQuery) cachedRealmObject;
        }

        final com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface realmObjectSource = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) newObject;

        Table table = realm.getTable(CalendarQuery.class);
        // maxColumnIndexValue sizes the builder's column buffer; flags are passed through
        // unchanged to the builder and to every nested copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.calendarTypeIndex, realmObjectSource.realmGet$calendarType());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<Pager> queryPagersList = realmObjectSource.realmGet$queryPagers();
        if (queryPagersList != null) {
            // The new row's list is reached through the proxy getter and cleared, so afterwards it
            // holds exactly the source items in source order. A null source list skips this block.
            RealmList<Pager> queryPagersRealmList = realmObjectCopy.realmGet$queryPagers();
            queryPagersRealmList.clear();
            for (int i = 0; i < queryPagersList.size(); i++) {
                Pager queryPagersItem = queryPagersList.get(i);
                // An item already handled in this operation, including one reached through a
                // cycle, is linked to its existing managed copy.
                Pager cachequeryPagers = (Pager) cache.get(queryPagersItem);
                if (cachequeryPagers != null) {
                    queryPagersRealmList.add(cachequeryPagers);
                } else {
                    // Items not yet handled are copied or updated by the Pager proxy, using the
                    // column info of this Realm's schema.
                    queryPagersRealmList.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.PagerColumnInfo) realm.getSchema().getColumnInfo(Pager.class), queryPagersItem, update, cache, flags));
                }
            }
        }

        RealmList<DayOfMonth> queryDayOfMonthListList = realmObjectSource.realmGet$queryDayOfMonthList();
        if (queryDayOfMonthListList != null) {
            // Filled the same way as queryPagers, with DayOfMonth items.
            RealmList<DayOfMonth> queryDayOfMonthListRealmList = realmObjectCopy.realmGet$queryDayOfMonthList();
            queryDayOfMonthListRealmList.clear();
            for (int i = 0; i < queryDayOfMonthListList.size(); i++) {
                DayOfMonth queryDayOfMonthListItem = queryDayOfMonthListList.get(i);
                DayOfMonth cachequeryDayOfMonthList = (DayOfMonth) cache.get(queryDayOfMonthListItem);
                if (cachequeryDayOfMonthList != null) {
                    queryDayOfMonthListRealmList.add(cachequeryDayOfMonthList);
                } else {
                    queryDayOfMonthListRealmList.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.DayOfMonthColumnInfo) realm.getSchema().getColumnInfo(DayOfMonth.class), queryDayOfMonthListItem, update, cache, flags));
                }
            }
        }

        RealmList<MonthItem> queryMonthItemsList = realmObjectSource.realmGet$queryMonthItems();
        if (queryMonthItemsList != null) {
            // Filled the same way as queryPagers, with MonthItem items.
            RealmList<MonthItem> queryMonthItemsRealmList = realmObjectCopy.realmGet$queryMonthItems();
            queryMonthItemsRealmList.clear();
            for (int i = 0; i < queryMonthItemsList.size(); i++) {
                MonthItem queryMonthItemsItem = queryMonthItemsList.get(i);
                MonthItem cachequeryMonthItems = (MonthItem) cache.get(queryMonthItemsItem);
                if (cachequeryMonthItems != null) {
                    queryMonthItemsRealmList.add(cachequeryMonthItems);
                } else {
                    queryMonthItemsRealmList.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.MonthItemColumnInfo) realm.getSchema().getColumnInfo(MonthItem.class), queryMonthItemsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes object into the table without creating a proxy and returns its row index. An object
     * already managed in this Realm file returns its own row index. A new key creates a row, and a
     * key already present throws through throwDuplicatePrimaryKeyException. Lists are appended
     * item by item; items already in cache reuse their recorded row index, the rest are inserted
     * through the linked class's insert.
     */
    public static long insert(Realm realm, CalendarQuery object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarQuery.class);
        long tableNativePtr = table.getNativePtr();
        CalendarQueryColumnInfo columnInfo = (CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class);
        long pkColumnIndex = columnInfo.calendarTypeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType();
        if (primaryKeyValue != null) {
            // Looks up the key on the native table pointer; NO_MATCH means no row holds this
            // calendarType yet.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
        }
        if (rowIndex == Table.NO_MATCH) {
            // createRowWithPrimaryKey creates the row with its key already set, so only the lists
            // remain to be written.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the lists are written, so a cycle that leads back to this
        // object reuses the index instead of inserting again.
        cache.put(object, rowIndex);

        RealmList<Pager> queryPagersList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryPagers();
        if (queryPagersList != null) {
            // The OsList is opened on the row just created, and addRow appends in source order.
            OsList queryPagersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryPagersIndex);
            for (Pager queryPagersItem : queryPagersList) {
                Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                if (cacheItemIndexqueryPagers == null) {
                    // An uncached Pager is inserted by its own proxy, which also records it in the
                    // shared cache for later references.
                    cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insert(realm, queryPagersItem, cache);
                }
                queryPagersOsList.addRow(cacheItemIndexqueryPagers);
            }
        }

        RealmList<DayOfMonth> queryDayOfMonthListList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryDayOfMonthList();
        if (queryDayOfMonthListList != null) {
            OsList queryDayOfMonthListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryDayOfMonthListIndex);
            for (DayOfMonth queryDayOfMonthListItem : queryDayOfMonthListList) {
                Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                if (cacheItemIndexqueryDayOfMonthList == null) {
                    cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insert(realm, queryDayOfMonthListItem, cache);
                }
                queryDayOfMonthListOsList.addRow(cacheItemIndexqueryDayOfMonthList);
            }
        }

        RealmList<MonthItem> queryMonthItemsList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryMonthItems();
        if (queryMonthItemsList != null) {
            OsList queryMonthItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryMonthItemsIndex);
            for (MonthItem queryMonthItemsItem : queryMonthItemsList) {
                Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                if (cacheItemIndexqueryMonthItems == null) {
                    cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insert(realm, queryMonthItemsItem, cache);
                }
                queryMonthItemsOsList.addRow(cacheItemIndexqueryMonthItems);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert: it resolves the table, column info and key column once, then handles
     * each object. Objects already in cache are skipped, so an object repeated in the iterator is
     * written once; managed objects of this file are recorded with their own row index and not
     * rewritten. A key already present throws, including one written earlier in the same batch by
     * a different object with the same calendarType.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarQuery.class);
        long tableNativePtr = table.getNativePtr();
        CalendarQueryColumnInfo columnInfo = (CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class);
        long pkColumnIndex = columnInfo.calendarTypeIndex;
        CalendarQuery object = null;
        while (objects.hasNext()) {
            object = (CalendarQuery) objects.next();
            // The cache check comes first, so an object inserted as a nested item of an earlier
            // one is not written twice.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
                } else {
                    // Example: two distinct objects with calendarType 1 in one batch; the first
                    // creates the row, and the second finds it and throws here.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);

                RealmList<Pager> queryPagersList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryPagers();
                if (queryPagersList != null) {
                    OsList queryPagersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryPagersIndex);
                    for (Pager queryPagersItem : queryPagersList) {
                        Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                        if (cacheItemIndexqueryPagers == null) {
                            cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insert(realm, queryPagersItem, cache);
                        }
                        queryPagersOsList.addRow(cacheItemIndexqueryPagers);
                    }
                }

                RealmList<DayOfMonth> queryDayOfMonthListList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryDayOfMonthList();
                if (queryDayOfMonthListList != null) {
                    OsList queryDayOfMonthListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryDayOfMonthListIndex);
                    for (DayOfMonth queryDayOfMonthListItem : queryDayOfMonthListList) {
                        Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                        if (cacheItemIndexqueryDayOfMonthList == null) {
                            cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insert(realm, queryDayOfMonthListItem, cache);
                        }
                        queryDayOfMonthListOsList.addRow(cacheItemIndexqueryDayOfMonthList);
                    }
                }

                RealmList<MonthItem> queryMonthItemsList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryMonthItems();
                if (queryMonthItemsList != null) {
                    OsList queryMonthItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryMonthItemsIndex);
                    for (MonthItem queryMonthItemsItem : queryMonthItemsList) {
                        Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                        if (cacheItemIndexqueryMonthItems == null) {
                            cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insert(realm, queryMonthItemsItem, cache);
                        }
                        queryMonthItemsOsList.addRow(cacheItemIndexqueryMonthItems);
                    }
                }

            }
        }
    }

    /**
     * Like insert, but a row with the same calendarType is reused instead of rejected, and every
     * list is rewritten to match the object. Equal-length lists are overwritten position by
     * position; otherwise the list is emptied and refilled, so a null list clears the stored
     * links. Nested items go through the linked classes' insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CalendarQuery object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(CalendarQuery.class);
        long tableNativePtr = table.getNativePtr();
        CalendarQueryColumnInfo columnInfo = (CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class);
        long pkColumnIndex = columnInfo.calendarTypeIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
        }
        // Cached before the lists are written, so cycles resolve to this row.
        cache.put(object, rowIndex);

        // The OsList is opened on the row whether it was just created or already existed, so
        // earlier links are replaced and never merged.
        OsList queryPagersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryPagersIndex);
        RealmList<Pager> queryPagersList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryPagers();
        // Example: stored [P1, P2] and object list [P3, P4] gives two setRow calls; object list
        // [P3] gives removeAll followed by one addRow.
        if (queryPagersList != null && queryPagersList.size() == queryPagersOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = queryPagersList.size();
            for (int i = 0; i < objectCount; i++) {
                Pager queryPagersItem = queryPagersList.get(i);
                Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                if (cacheItemIndexqueryPagers == null) {
                    // Uncached items are inserted or updated by the Pager proxy, which keys them
                    // in the same cache.
                    cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, queryPagersItem, cache);
                }
                queryPagersOsList.setRow(i, cacheItemIndexqueryPagers);
            }
        } else {
            queryPagersOsList.removeAll();
            if (queryPagersList != null) {
                for (Pager queryPagersItem : queryPagersList) {
                    Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                    if (cacheItemIndexqueryPagers == null) {
                        cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, queryPagersItem, cache);
                    }
                    queryPagersOsList.addRow(cacheItemIndexqueryPagers);
                }
            }
        }

        OsList queryDayOfMonthListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryDayOfMonthListIndex);
        RealmList<DayOfMonth> queryDayOfMonthListList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryDayOfMonthList();
        // Same rewrite rule applied to the DayOfMonth links.
        if (queryDayOfMonthListList != null && queryDayOfMonthListList.size() == queryDayOfMonthListOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = queryDayOfMonthListList.size();
            for (int i = 0; i < objectCount; i++) {
                DayOfMonth queryDayOfMonthListItem = queryDayOfMonthListList.get(i);
                Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                if (cacheItemIndexqueryDayOfMonthList == null) {
                    cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, queryDayOfMonthListItem, cache);
                }
                queryDayOfMonthListOsList.setRow(i, cacheItemIndexqueryDayOfMonthList);
            }
        } else {
            queryDayOfMonthListOsList.removeAll();
            if (queryDayOfMonthListList != null) {
                for (DayOfMonth queryDayOfMonthListItem : queryDayOfMonthListList) {
                    Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                    if (cacheItemIndexqueryDayOfMonthList == null) {
                        cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, queryDayOfMonthListItem, cache);
                    }
                    queryDayOfMonthListOsList.addRow(cacheItemIndexqueryDayOfMonthList);
                }
            }
        }

        OsList queryMonthItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryMonthItemsIndex);
        RealmList<MonthItem> queryMonthItemsList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryMonthItems();
        // Same rewrite rule applied to the MonthItem links.
        if (queryMonthItemsList != null && queryMonthItemsList.size() == queryMonthItemsOsList.size()) {
            // Lists of equal length are updated element by element.
            int objectCount = queryMonthItemsList.size();
            for (int i = 0; i < objectCount; i++) {
                MonthItem queryMonthItemsItem = queryMonthItemsList.get(i);
                Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                if (cacheItemIndexqueryMonthItems == null) {
                    cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, queryMonthItemsItem, cache);
                }
                queryMonthItemsOsList.setRow(i, cacheItemIndexqueryMonthItems);
            }
        } else {
            queryMonthItemsOsList.removeAll();
            if (queryMonthItemsList != null) {
                for (MonthItem queryMonthItemsItem : queryMonthItemsList) {
                    Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                    if (cacheItemIndexqueryMonthItems == null) {
                        cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, queryMonthItemsItem, cache);
                    }
                    queryMonthItemsOsList.addRow(cacheItemIndexqueryMonthItems);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: the same steps per object, with table and column lookups done
     * once. Objects already in cache are skipped; two different objects with the same key both
     * write to one row, and the later one sets the lists last.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(CalendarQuery.class);
        long tableNativePtr = table.getNativePtr();
        CalendarQueryColumnInfo columnInfo = (CalendarQueryColumnInfo) realm.getSchema().getColumnInfo(CalendarQuery.class);
        long pkColumnIndex = columnInfo.calendarTypeIndex;
        CalendarQuery object = null;
        while (objects.hasNext()) {
            object = (CalendarQuery) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this file is recorded with its own row index and its row is
                // left unchanged.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$calendarType());
                }
                cache.put(object, rowIndex);

                // Lists are rewritten for each object as in the single-object form: overwrite by
                // position when sizes match, otherwise clear and append.
                OsList queryPagersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryPagersIndex);
                RealmList<Pager> queryPagersList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryPagers();
                if (queryPagersList != null && queryPagersList.size() == queryPagersOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = queryPagersList.size();
                    for (int i = 0; i < objectCount; i++) {
                        Pager queryPagersItem = queryPagersList.get(i);
                        Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                        if (cacheItemIndexqueryPagers == null) {
                            cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, queryPagersItem, cache);
                        }
                        queryPagersOsList.setRow(i, cacheItemIndexqueryPagers);
                    }
                } else {
                    queryPagersOsList.removeAll();
                    if (queryPagersList != null) {
                        for (Pager queryPagersItem : queryPagersList) {
                            Long cacheItemIndexqueryPagers = cache.get(queryPagersItem);
                            if (cacheItemIndexqueryPagers == null) {
                                cacheItemIndexqueryPagers = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.insertOrUpdate(realm, queryPagersItem, cache);
                            }
                            queryPagersOsList.addRow(cacheItemIndexqueryPagers);
                        }
                    }
                }

                OsList queryDayOfMonthListOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryDayOfMonthListIndex);
                RealmList<DayOfMonth> queryDayOfMonthListList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryDayOfMonthList();
                if (queryDayOfMonthListList != null && queryDayOfMonthListList.size() == queryDayOfMonthListOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = queryDayOfMonthListList.size();
                    for (int i = 0; i < objectCount; i++) {
                        DayOfMonth queryDayOfMonthListItem = queryDayOfMonthListList.get(i);
                        Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                        if (cacheItemIndexqueryDayOfMonthList == null) {
                            cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, queryDayOfMonthListItem, cache);
                        }
                        queryDayOfMonthListOsList.setRow(i, cacheItemIndexqueryDayOfMonthList);
                    }
                } else {
                    queryDayOfMonthListOsList.removeAll();
                    if (queryDayOfMonthListList != null) {
                        for (DayOfMonth queryDayOfMonthListItem : queryDayOfMonthListList) {
                            Long cacheItemIndexqueryDayOfMonthList = cache.get(queryDayOfMonthListItem);
                            if (cacheItemIndexqueryDayOfMonthList == null) {
                                cacheItemIndexqueryDayOfMonthList = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.insertOrUpdate(realm, queryDayOfMonthListItem, cache);
                            }
                            queryDayOfMonthListOsList.addRow(cacheItemIndexqueryDayOfMonthList);
                        }
                    }
                }

                OsList queryMonthItemsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.queryMonthItemsIndex);
                RealmList<MonthItem> queryMonthItemsList = ((com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) object).realmGet$queryMonthItems();
                if (queryMonthItemsList != null && queryMonthItemsList.size() == queryMonthItemsOsList.size()) {
                    // Lists of equal length are updated element by element.
                    int objectCount = queryMonthItemsList.size();
                    for (int i = 0; i < objectCount; i++) {
                        MonthItem queryMonthItemsItem = queryMonthItemsList.get(i);
                        Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                        if (cacheItemIndexqueryMonthItems == null) {
                            cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, queryMonthItemsItem, cache);
                        }
                        queryMonthItemsOsList.setRow(i, cacheItemIndexqueryMonthItems);
                    }
                } else {
                    queryMonthItemsOsList.removeAll();
                    if (queryMonthItemsList != null) {
                        for (MonthItem queryMonthItemsItem : queryMonthItemsList) {
                            Long cacheItemIndexqueryMonthItems = cache.get(queryMonthItemsItem);
                            if (cacheItemIndexqueryMonthItems == null) {
                                cacheItemIndexqueryMonthItems = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.insertOrUpdate(realm, queryMonthItemsItem, cache);
                            }
                            queryMonthItemsOsList.addRow(cacheItemIndexqueryMonthItems);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of realmObject, following links down to maxDepth. At currentDepth
     * equal to maxDepth the key is copied but all three lists are set to null; a null input or a
     * depth past maxDepth gives null. For example, with maxDepth 1 a query at depth 0 gets its
     * lists filled with copies made at depth 1, whose own lists are null.
     */
    public static CalendarQuery createDetachedCopy(CalendarQuery realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache maps managed objects to their copy and the shallowest depth it was made at, so an
        // object shared by several lists yields one copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CalendarQuery unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CalendarQuery();
            // The copy is cached before its lists are filled, so a cycle back to this object
            // returns this copy instead of recursing.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: copied first at depth 1, met again at depth 2, the copy is returned
                // unchanged; met again at depth 0 instead, the same copy is refilled below with
                // more levels and minDepth drops to 0.
                return (CalendarQuery) cachedObject.object;
            }
            unmanagedObject = (CalendarQuery) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface unmanagedCopy = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) unmanagedObject;
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface realmSource = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) realmObject;
        // The key is set on an unmanaged object, so CalendarQuery's own setter runs rather than
        // the primary-key guard of this proxy.
        unmanagedCopy.realmSet$calendarType(realmSource.realmGet$calendarType());

        // Deep copy of queryPagers
        if (currentDepth == maxDepth) {
            // At the depth limit no links are followed, and the list is null rather than empty.
            unmanagedCopy.realmSet$queryPagers(null);
        } else {
            RealmList<Pager> managedqueryPagersList = realmSource.realmGet$queryPagers();
            RealmList<Pager> unmanagedqueryPagersList = new RealmList<Pager>();
            // A fresh list is attached before it is filled; refilling a cached copy replaces its
            // old list instead of adding to it.
            unmanagedCopy.realmSet$queryPagers(unmanagedqueryPagersList);
            int nextDepth = currentDepth + 1;
            int size = managedqueryPagersList.size();
            for (int i = 0; i < size; i++) {
                // Elements are copied at nextDepth, which stays within maxDepth because this
                // branch runs only when currentDepth is below it.
                Pager item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.createDetachedCopy(managedqueryPagersList.get(i), nextDepth, maxDepth, cache);
                unmanagedqueryPagersList.add(item);
            }
        }

        // Deep copy of queryDayOfMonthList
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$queryDayOfMonthList(null);
        } else {
            RealmList<DayOfMonth> managedqueryDayOfMonthListList = realmSource.realmGet$queryDayOfMonthList();
            RealmList<DayOfMonth> unmanagedqueryDayOfMonthListList = new RealmList<DayOfMonth>();
            // Filled the same way as queryPagers, with DayOfMonth copies.
            unmanagedCopy.realmSet$queryDayOfMonthList(unmanagedqueryDayOfMonthListList);
            int nextDepth = currentDepth + 1;
            int size = managedqueryDayOfMonthListList.size();
            for (int i = 0; i < size; i++) {
                DayOfMonth item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.createDetachedCopy(managedqueryDayOfMonthListList.get(i), nextDepth, maxDepth, cache);
                unmanagedqueryDayOfMonthListList.add(item);
            }
        }

        // Deep copy of queryMonthItems
        if (currentDepth == maxDepth) {
            unmanagedCopy.realmSet$queryMonthItems(null);
        } else {
            RealmList<MonthItem> managedqueryMonthItemsList = realmSource.realmGet$queryMonthItems();
            RealmList<MonthItem> unmanagedqueryMonthItemsList = new RealmList<MonthItem>();
            // Filled the same way as queryPagers, with MonthItem copies.
            unmanagedCopy.realmSet$queryMonthItems(unmanagedqueryMonthItemsList);
            int nextDepth = currentDepth + 1;
            int size = managedqueryMonthItemsList.size();
            for (int i = 0; i < size; i++) {
                MonthItem item = com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.createDetachedCopy(managedqueryMonthItemsList.get(i), nextDepth, maxDepth, cache);
                unmanagedqueryMonthItemsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row with the values of newObject: the key and all three lists are
     * staged in OsObjectBuilder and written together by updateExistingObject. A null source list
     * is staged as an empty list, so it clears the stored links. Nested items not in cache go
     * through copyOrUpdate with update forced to true. The realmObject passed in is returned,
     * still bound to the same row.
     */
    static CalendarQuery update(Realm realm, CalendarQueryColumnInfo columnInfo, CalendarQuery realmObject, CalendarQuery newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface realmObjectTarget = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) realmObject;
        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface realmObjectSource = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxyInterface) newObject;
        Table table = realm.getTable(CalendarQuery.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.calendarTypeIndex, realmObjectSource.realmGet$calendarType());

        // Add all fields that reference other Realm Objects
        RealmList<Pager> queryPagersList = realmObjectSource.realmGet$queryPagers();
        if (queryPagersList != null) {
            // Managed items are gathered into a separate list and handed to the builder, instead
            // of being written through the proxy's live list.
            RealmList<Pager> queryPagersManagedCopy = new RealmList<Pager>();
            for (int i = 0; i < queryPagersList.size(); i++) {
                Pager queryPagersItem = queryPagersList.get(i);
                Pager cachequeryPagers = (Pager) cache.get(queryPagersItem);
                if (cachequeryPagers != null) {
                    queryPagersManagedCopy.add(cachequeryPagers);
                } else {
                    // update is passed as true here whatever flag copyOrUpdate received, so nested
                    // Pager objects with existing keys are always updated.
                    queryPagersManagedCopy.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarpager_PagerRealmProxy.PagerColumnInfo) realm.getSchema().getColumnInfo(Pager.class), queryPagersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.queryPagersIndex, queryPagersManagedCopy);
        } else {
            // A null source list is staged as empty, so the stored Pager links are removed.
            builder.addObjectList(columnInfo.queryPagersIndex, new RealmList<RealmModel>());
        }
        RealmList<DayOfMonth> queryDayOfMonthListList = realmObjectSource.realmGet$queryDayOfMonthList();
        if (queryDayOfMonthListList != null) {
            RealmList<DayOfMonth> queryDayOfMonthListManagedCopy = new RealmList<DayOfMonth>();
            for (int i = 0; i < queryDayOfMonthListList.size(); i++) {
                DayOfMonth queryDayOfMonthListItem = queryDayOfMonthListList.get(i);
                DayOfMonth cachequeryDayOfMonthList = (DayOfMonth) cache.get(queryDayOfMonthListItem);
                if (cachequeryDayOfMonthList != null) {
                    queryDayOfMonthListManagedCopy.add(cachequeryDayOfMonthList);
                } else {
                    queryDayOfMonthListManagedCopy.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_DayOfMonthRealmProxy.DayOfMonthColumnInfo) realm.getSchema().getColumnInfo(DayOfMonth.class), queryDayOfMonthListItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.queryDayOfMonthListIndex, queryDayOfMonthListManagedCopy);
        } else {
            // A null source list clears the stored DayOfMonth links.
            builder.addObjectList(columnInfo.queryDayOfMonthListIndex, new RealmList<RealmModel>());
        }
        RealmList<MonthItem> queryMonthItemsList = realmObjectSource.realmGet$queryMonthItems();
        if (queryMonthItemsList != null) {
            RealmList<MonthItem> queryMonthItemsManagedCopy = new RealmList<MonthItem>();
            for (int i = 0; i < queryMonthItemsList.size(); i++) {
                MonthItem queryMonthItemsItem = queryMonthItemsList.get(i);
                MonthItem cachequeryMonthItems = (MonthItem) cache.get(queryMonthItemsItem);
                if (cachequeryMonthItems != null) {
                    queryMonthItemsManagedCopy.add(cachequeryMonthItems);
                } else {
                    queryMonthItemsManagedCopy.add(com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.copyOrUpdate(realm, (com_dalmefen_hospice_screen_customcalendar_dayofmonth_calendarview_viewitem_MonthItemRealmProxy.MonthItemColumnInfo) realm.getSchema().getColumnInfo(MonthItem.class), queryMonthItemsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.queryMonthItemsIndex, queryMonthItemsManagedCopy);
        } else {
            // A null source list clears the stored MonthItem links.
            builder.addObjectList(columnInfo.queryMonthItemsIndex, new RealmList<RealmModel>());
        }

        // Nothing reaches the row until this call; all staged columns are written in one step.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CalendarQuery = proxy[");
        stringBuilder.append("{calendarType:");
        stringBuilder.append(realmGet$calendarType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryPagers:");
        stringBuilder.append("RealmList<Pager>[").append(realmGet$queryPagers().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryDayOfMonthList:");
        stringBuilder.append("RealmList<DayOfMonth>[").append(realmGet$queryDayOfMonthList().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{queryMonthItems:");
        stringBuilder.append("RealmList<MonthItem>[").append(realmGet$queryMonthItems().size()).append("]");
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
        // Folds the 64-bit row index into an int by XORing its high and low halves: row 5 adds 5,
        // and row 0x100000002 adds 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy aCalendarQuery = (com_dalmefen_hospice_model_calendar_CalendarQueryRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCalendarQuery.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: two null paths match, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCalendarQuery.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table equal, the row index alone decides equality.
        if (proxyState.getRow$realm().getIndex() != aCalendarQuery.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }
}
