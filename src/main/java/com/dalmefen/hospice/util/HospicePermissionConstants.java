/*
 * Gathers the fixed strings and numbers used to fetch or read permission details. These are
 * permission keys, a view value, a separator, section labels for the patient chart and the visits
 * area, status messages for the fetch, and grid span counts. Each field is a public static final
 * constant, so other classes copy the value in when they are compiled. If you change one,
 * recompile every class that uses it, or it keeps the old value.
 */
package com.dalmefen.hospice.util;

/**
 * Constants used to get or interpret the permission details
 */
public class HospicePermissionConstants {
    /**
     * Permission keys.
     */
    public static final String PATIENT_CHART_PERMISSION = "PatientChartPermission";
    public static final String SCHEDULE_VIEW = "ScheduleView";
    public static final String TASK_VIEW = "TaskView";
    public static final String TASK_ADD = "TaskAdd";
    /**
     * The view value is the string "1", not a number.
     */
    public static final String PERMISSION_VIEW = "1";
    public static final String DELIMITER = "->";
    /**
     * The section labels include spaces, commas and an ampersand. They must be kept exactly as
     * written.
     */
    public static final String CLINICAL = "Clinical";
    public static final String CONTACTS = "Contacts";
    public static final String ALLERGIES = "Allergies";
    public static final String FREQUENCY = "Frequency";
    public static final String MEDICATIONS = "Medications";
    public static final String DIAGNOSES = "Diagnoses";
    public static final String PHYSICIANS = "Physicians";
    public static final String CARE_TEAM = "Care Team";
    public static final String PLAN_OF_CARE = "Plan of Care";
    public static final String ADMINISTRATION = "Administration";
    /**
     * The name is plural but the value is the singular "Pharmacy".
     */
    public static final String PHARMACIES = "Pharmacy";
    public static final String SUPPLIES = "Supplies";
    public static final String DME = "DME";
    public static final String VITAL_SIGN = "Vital Signs Log";
    public static final String UPLOAD_DOCS = "Documents";
    public static final String LEVEL_OF_CARE_HISTORY = "Level of Care History";
    public static final String INFECTIOUS_DISEASE_PROFILE = "Infectious Disease Profile";
    public static final String ELECTRONIC_CONSENT = "Consents";
    public static final String PATIENT_CHART = "Patient Chart";
    public static final String VISITS_AND_TASKS = "Visits, Tasks & Orders";
    /**
     * Status and error messages for the permission fetch.
     */
    public static final String ERROR = "Error fetching permission";
    public static final String EMPTY_LIST = "Empty list";
    public static final String CALL_SUCCESSFUL = "call successful";
    public static final String CALL_UNSUCCESSFUL = "call unsuccessful";
    /**
     * Numeric settings: a count of schedule and task permissions, and grid column counts.
     */
    public static final int SCHEDULE_TASK_PERMISSION_COUNT = 3;
    public static final int PATIENT_CHART_GRID_SPAN_COUNT = 2;
    /**
     * The variant named for tablets uses one column, where the patient chart grid uses two.
     */
    public static final int TABLET_PATIENT_CHART_GRID_SPAN_COUNT = 1;
    public static final int SPAN_COUNT = 3;
    /**
     * Declared after the numeric settings, but it is another section label.
     */
    public static final String ORDERS = "Orders";
}
