/*
 * Holds one instance of each named validation rule in a map built at construction, and hands a
 * rule out by its lowercase name. Each rule implements checkCondition, and the default validate of
 * a private interface turns that boolean into a normal, warning or error ValidationResult. Rules
 * that compare against other form fields read those answers through the two injected lookup
 * services. Most rules treat an empty answer as passing and leave emptiness to the required rules.
 * Date and time answers are parsed with SimpleDateFormat in the US locale, and parse failures are
 * logged and mapped to a fixed outcome per rule.
 */
package com.dalmefen.notesv3library.validation.implementation;

import android.util.Log;

import com.dalmefen.notesv3library.common.model.notes.formschema.Element;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Properties;
import com.dalmefen.notesv3library.common.model.notes.modelschema.Validation;
import com.dalmefen.notesv3library.common.service.dagger.injector.NotesV3Injector;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementLookupService;
import com.dalmefen.notesv3library.common.service.providers.interfaces.IElementPropertyLookupService;
import com.dalmefen.notesv3library.common.util.Constant;
import com.dalmefen.notesv3library.common.util.extensions.Collections;
import com.dalmefen.notesv3library.common.util.extensions.Strings;
import com.dalmefen.notesv3library.validation.interfaces.IValidationResult;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRule;
import com.dalmefen.notesv3library.validation.interfaces.IValidationRuleFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ValidationRuleFactory implements IValidationRuleFactory
{
    /**
     * Filled once by initValidationRuleMap, so every caller asking for the same name shares the
     * same rule object and any state it holds.
     */
    private Map<String, IValidationRule> mValidationRuleMap;
    /**
     * Named results that some rules return in place of bare true and false literals.
     */
    private static final boolean VALIDATION_PASSED = true;
    private static final boolean VALIDATION_FAILED = false;

    /**
     * Package-private rather than private so the members injector in the same package can assign
     * it.
     */
    @Inject IElementLookupService mElementLookupService;
    @Inject IElementPropertyLookupService mElementPropertyLookupService;

    /**
     * The map is built before injection runs, which works because the rule objects read the
     * services only when a rule is executed, not when it is created.
     */
    public ValidationRuleFactory()
    {
        initValidationRuleMap();
        NotesV3Injector.get().inject(this);
    }

    //region Public Methods

    public IValidationRule getValidationRuleForName(String name)
    {
        // The lookup is exact and case-sensitive, and a name not registered below gives null.
        return mValidationRuleMap.get(name);
    }

    //endregion

    //region Private Methods

    private boolean isNullOrEmpty(Object object)
    {
        // The null check comes first because String.valueOf of a null Object yields the text
        // "null", which would not count as empty.
        return object == null || Strings.isNullOrEmpty(String.valueOf(object));
    }

    private void initValidationRuleMap()
    {
        // Keys are the lowercase rule names that callers pass to getValidationRuleForName.
        mValidationRuleMap = new HashMap<>();
        mValidationRuleMap.put("required", requiredValidation());
        mValidationRuleMap.put("requiredif", requiredIfValidation());
        mValidationRuleMap.put("range", rangeValidation());
        mValidationRuleMap.put("timerange", timeRangeValidation());
        mValidationRuleMap.put("timeoverlap", timeOverLapValidation());
        mValidationRuleMap.put("decimalplaces", decimalPlacesValidation());
        mValidationRuleMap.put("regex", regexValidation());
        mValidationRuleMap.put("dateisnotbefore", dateIsNotBeforeValidation());
        mValidationRuleMap.put("dateisnotinfuture", dateIsNotInFutureValidation());
        mValidationRuleMap.put("timeisnotafter", timeIsNotAfterValidation());
        mValidationRuleMap.put("maxtextlength", maxTextLengthValidation());
        mValidationRuleMap.put("conditional", conditionalValidation());
        mValidationRuleMap.put("requiredall", requiredAllValidation());
    }

    //endregion

    //region Validation Rule Definitions

    private IValidationRule requiredValidation()
    {
        // Passes a list answer when the list has elements, and any other answer when its string
        // form is non-empty, so an Integer 0 passes because it prints as "0".
        return new IValidationMatchRule()
        {
            @Override
            public boolean checkCondition(Object answer, Validation validationData)
            {
                if (answer instanceof List)
                {
                    return !Collections.isNullOrEmpty((List<?>) answer);
                }

                return !(answer == null || Strings.isNullOrEmpty(answer.toString()));
            }

            @Override
            public int getFlags()
            {
                // This rule reports FLAG_REQUIRED on both pass and fail.
                return ViewType.FLAG_REQUIRED;
            }
        };
    }

    private IValidationRule requiredIfValidation()
    {
        return new IValidationMatchRule()
        {
            // The flags live on the single shared rule instance. checkCondition clears them first
            // and validate reads getFlags right after checkCondition, so the value returned always
            // belongs to the current call.
            private int mFlags = 0;

            @Override
            public int getFlags()
            {
                return mFlags;
            }

            private void clearFlags()
            {
                mFlags = 0;
            }

            @Override
            public boolean checkCondition(Object answer, Validation validationData)
            {
                clearFlags();
                // With no target name the rule passes and reports no flags.
                if (validationData.getTargetName() != null)
                {
                        // A bare Element carrying only the name is enough for the lookup services,
                        // which key on the element name.
                        Element element = new Element();
                        element.setName(validationData.getTargetName());
                        // Gives a List when the target's data type is optionlist or array, and a
                        // single string answer otherwise.
                        Object targetElementAnswer = getTargetElementValueAnswer(element);

                        boolean targetElementAnswerFulfillsValidation = false;

                        // For a list target, the rule triggers when any configured value equals
                        // the string form of any selected value. An empty values list never
                        // triggers it, and a missing one passes below as for a single value.
                        if(targetElementAnswer instanceof List && validationData.getValues() != null)
                        {
                            List<?> targetElementAnswerList = (List<?>) targetElementAnswer;
                            Set<String> targetElementAnswerValuesToCompare = new HashSet<>();

                            for(Object targetElementAnswerValue : targetElementAnswerList)
                            {
                                // Selected values are compared by their string form, so a target
                                // answer of Integers 1 and 2 becomes the set {"1", "2"}, and a
                                // configured value "2" triggers the rule.
                                targetElementAnswerValuesToCompare.add(String.valueOf(targetElementAnswerValue));
                            }

                            for (String validationDataValueCompare : validationData.getValues())
                            {
                                if(targetElementAnswerValuesToCompare.contains(validationDataValueCompare))
                                {
                                    targetElementAnswerFulfillsValidation = true;
                                    break;
                                }
                            }
                        }
                        else
                        {
                            // A rule with no configured values passes without looking at the
                            // answer.
                            if (Collections.isNullOrEmpty(validationData.getValues()))
                            {
                                return true;
                            }

                            for (String validationDataValueCompare : validationData.getValues())
                            {
                                // Comparison is exact and case-sensitive against the target's
                                // answer. A list-type target with a null values list also lands in
                                // this branch and passes at the empty check above.
                                if (validationDataValueCompare != null && validationDataValueCompare.equals(targetElementAnswer))
                                {
                                    targetElementAnswerFulfillsValidation = true;
                                    break;
                                }
                            }
                        }

                        if(targetElementAnswerFulfillsValidation)
                        {
                            // FLAG_REQUIREDIF is set only when the target condition is met. It is
                            // reported on both the pass and the fail outcome.
                            mFlags = mFlags | ViewType.FLAG_REQUIREDIF;
                            if(answer instanceof List)
                            {
                                return !Collections.isNullOrEmpty((List<?>) answer);
                            }
                            // When triggered, this answer must be present: an empty list or an
                            // answer whose string form is empty fails, with FLAG_REQUIREDIF still
                            // set on the result.
                            return !(answer == null || Strings.isNullOrEmpty(String.valueOf(answer)));
                        }
                }
                // Reached when the target condition is not met, so the answer is not required and
                // the rule passes with flags cleared.
                return true;
            }
        };
    }

    private IValidationRule requiredAllValidation()
    {
        return new IValidationMatchRule()
        {
            @Override
            public boolean checkCondition(Object answer, Validation validationData)
            {
                // The body lives in a helper so the conditional rule can run the same check
                // against its nested validation data.
                return requiredAllValidationHelper(answer, validationData);
            }

            @Override
            public int getFlags()
            {
                return 0;
            }
        };
    }

    /**
     * For a list answer with a dependency name, the number of entries must equal the number of
     * dependency values. Only the sizes are compared, not which values were chosen. A non-list
     * answer just has to be non-empty.
     */
    private boolean requiredAllValidationHelper(Object answer, Validation validationData)
    {
        if (answer instanceof List)
        {
            if (!Strings.isNullOrEmpty(validationData.getDependencyName()))
            {

                // The element lookup uses the dependency name with its first character lowercased,
                // while the fallback below uses the name exactly as configured.
                List<String> dependencyCategories = mElementLookupService
                    .getDependencyValues(Strings.firstCharacterToLowerCase(validationData.getDependencyName()));

                //No dependency values found, fall back to the option type values of the dependency
                if (Collections.isNullOrEmpty(dependencyCategories))
                {
                    dependencyCategories = mElementPropertyLookupService.getOptionTypeValues(validationData.getDependencyName());
                }

                // For example, a dependency with 3 values and an answer list of 2 entries fails,
                // while any 3 entries pass.
                if (dependencyCategories.size() != ((List<?>) answer).size())
                {
                    Log.d("ERROR_NAVIGATION", "required all validation failed");
                    return false;
                }
            }
            // Without a dependency name any list passes, including an empty one.
            return true;
        }

        return !(answer == null || Strings.isNullOrEmpty(answer.toString()));
    }

    private IValidationRule rangeValidation()
    {
        // Bounds are inclusive. With min 1 and max 10, "10" passes, "10.5" and "0" fail, an
        // unparsable "abc" fails, and an empty answer passes. A parsed NaN fails at the max check
        // because Double.compare orders NaN above every number.
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {

            if (answer == null || Strings.isNullOrEmpty(String.valueOf(answer)))
            {
                return true;
            }

            String answerStr = String.valueOf(answer);

            double answerValue = 0;

            try
            {
                answerValue = Double.parseDouble(answerStr);
            }
            catch (NumberFormatException nfe)
            {
                return false;
            }

            double min = validationData.getMin();

            if (Double.compare(answerValue, min) < 0)
            {
                return false;
            }

            double max = validationData.getMax();

            if (Double.compare(max, answerValue) < 0)
            {
                return false;
            }

            return true;
        };
    }

    private IValidationRule timeRangeValidation()
    {
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {

            if (answer == null || String.valueOf(answer).isEmpty()
                || Strings.isNullOrEmpty(validationData.getTargetName()))
            {
                return true;
            }

            String answerTimeStr = String.valueOf(answer);

            // A new formatter is built on each call because SimpleDateFormat instances keep
            // mutable parse state and are not meant to be shared across threads.
            SimpleDateFormat timeFormat = new SimpleDateFormat(Constant.TIME_FORMAT, Locale.US);

            Element element = new Element();
            element.setName(validationData.getTargetName());
            // The answer of the element named by targetName is the reference time. If it is empty,
            // the current time, formatted to the same pattern, takes its place.
            String targetTimeStr = mElementLookupService.getAnswerForElement(element);

            if (Strings.isNullOrEmpty(targetTimeStr))
            {
                targetTimeStr = timeFormat.format(Calendar.getInstance(Locale.US).getTime());
            }

            try
            {
                Date targetTime = timeFormat.parse(targetTimeStr);
                Date answerTime = timeFormat.parse(answerTimeStr);

                long difference = answerTime.getTime() - targetTime.getTime();

                // 3.6E06 is the number of milliseconds in an hour. With an answer of 10:30 and a
                // target of 08:00 the difference is 9,000,000 ms, or 2.5 hours, which fails a
                // length of 2. An answer earlier than the target gives a negative value.
                double timeDiffInHours = difference / 3.6E06F;

                // Passes when the answer is no more than length hours after the target; equality
                // passes.
                if (timeDiffInHours <= validationData.getLength())
                {
                    return true;
                }
                else
                {
                    return false;
                }
            }
            catch (Exception ex)
            {
                Log.e("timeRangeValidation", ex.getMessage());
                // Any parse failure, including an unparsable answer, fails the rule.
                return false;
            }
        };
    }

    private IValidationRule timeOverLapValidation()
    {
        // Passes when the answer time falls outside the window between the start and end target
        // answers. The end-source answer, or the current time when it is missing, decides how
        // times near the window are treated.
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {

            if (answer == null || String.valueOf(answer).isEmpty()
                || Strings.isNullOrEmpty(validationData.getStartTargetName())
                || Strings.isNullOrEmpty(validationData.getEndTargetName()))
            {
                return true;
            }

            String answerTimeStr = String.valueOf(answer);
            SimpleDateFormat timeFormat = new SimpleDateFormat(Constant.TIME_FORMAT, Locale.US);

            Element element = new Element();
            element.setName(validationData.getStartTargetName());
            Element endTargetElement = new Element();
            endTargetElement.setName(validationData.getEndTargetName());
            Element endSourceElement = new Element();
            endSourceElement.setName(validationData.getEndSourceName());


            String answerTimeStartStr = mElementLookupService.getAnswerForElement(element);
            String answerTimeEndStr = mElementLookupService.getAnswerForElement(endTargetElement);
            String flowSheetEndStr = mElementLookupService.getAnswerForElement(endSourceElement);


            // Both bounds default to now only when both are empty. If just one is empty, parsing
            // it throws and the catch below fails the rule.
            if (Strings.isNullOrEmpty(answerTimeStartStr) && Strings.isNullOrEmpty(answerTimeEndStr))
            {
                answerTimeStartStr = timeFormat.format(Calendar.getInstance(Locale.US).getTime());
                answerTimeEndStr = timeFormat.format(Calendar.getInstance(Locale.US).getTime());
            }

            if (Strings.isNullOrEmpty(flowSheetEndStr))
            {
                // A missing end-source answer is replaced with the current time, which the
                // equality check further down detects.
                flowSheetEndStr = timeFormat.format(Calendar.getInstance(Locale.US).getTime());
            }

            try
            {
                Date answerTimeStart = timeFormat.parse(answerTimeStartStr);
                Date answerTimeEnd = timeFormat.parse(answerTimeEndStr);
                Date answerTime = timeFormat.parse(answerTimeStr);
                Date flowSheetEnd = timeFormat.parse(flowSheetEndStr);

                // True when the answer lies outside the start–end window. A time equal to either
                // bound counts as inside.
                boolean isOutsideWindow = answerTime.before(answerTimeStart) || answerTime.after(answerTimeEnd);

                // The end-source string equals a freshly formatted current time when it was
                // defaulted above, or when it happens to match now at the pattern's precision. In
                // that case only the window test decides.
                if (Objects.equals(flowSheetEndStr, timeFormat.format(Calendar.getInstance(Locale.US).getTime())))
                {
                    return isOutsideWindow;
                }
                else
                {
                    // An answer later than the end source passes regardless of the window.
                    if (answerTime.after(flowSheetEnd))
                    {
                        return true;
                    }
                    else if (answerTime.before(answerTimeStart))
                    {
                        // Here the answer precedes the window start, so isOutsideWindow is already
                        // true. The rule passes only if the end source also precedes the window
                        // start.
                        if (flowSheetEnd.before(answerTimeStart) && isOutsideWindow)
                        {
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }
                    else
                    {
                        // Here the answer is at or after the start and not after the end source.
                        // It passes only if it lies after the window end and the end source is
                        // later still than the window end.
                        if (flowSheetEnd.after(answerTimeEnd) && isOutsideWindow)
                        {
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            catch (Exception ex)
            {
                Log.e("timeOverlapValidation", ex.getMessage());
                return false;
            }
        };
    }

    private IValidationRule decimalPlacesValidation()
    {
        // Counts the characters after the first dot. "3.145" with decimalPlaces 2 gives 5 - 1 - 1
        // = 3, which fails. "1e5" has no dot and passes. "1.5e3" counts "5e3" as three places.
        // Non-numeric text fails, and an empty answer passes.
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {

            if (answer == null || Strings.isNullOrEmpty(String.valueOf(answer)))
            {
                return true;
            }

            boolean passesValidation = true;

            try
            {

                String answerStr = answer.toString();

                // Throws NumberFormatException for non-numeric answers
                Double.parseDouble(answerStr);

                if (answerStr.indexOf('.') != -1)
                {
                    int index = answerStr.indexOf('.');

                    if (answerStr.length() - index - 1 > validationData.getDecimalPlaces())
                    {
                        passesValidation = VALIDATION_FAILED;
                    }
                }
            }
            catch (NumberFormatException ex)
            {
                return false;
            }

            return passesValidation;
        };
    }

    private IValidationRule regexValidation()
    {
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {

            if (isNullOrEmpty(answer))
            {
                return true;
            }

            // The pattern is compiled on every call, and an invalid pattern throws
            // PatternSyntaxException, which is not caught here. find accepts a match anywhere in
            // the text, so "\d+" passes "ab12" unless the pattern is anchored.
            Pattern pattern = Pattern.compile(validationData.getPattern());
            Matcher matcher = pattern.matcher(String.valueOf(answer));
            return matcher.find();
        };
    }

    private IValidationRule dateIsNotBeforeValidation()
    {
        // Delegates to a helper so the conditional rule can apply the same check with its nested
        // validation data.
        return (IValidationMatchRule) (Object answer, Validation validationData) -> dateIsNotBeforeValidationHelper(
            answer,
            validationData);
    }

    /**
     * Passes when the answer date is on or after the reference date. The reference is the named
     * target's answer, or today when no target name is set. Both are read with the MM/dd/yyyy
     * pattern.
     */
    private boolean dateIsNotBeforeValidationHelper(Object answer, Validation validationData)
    {
        if (isNullOrEmpty(answer))
        {
            return VALIDATION_PASSED;
        }

        String answerStartDateStr;
        String answerEndDateStr;

        SimpleDateFormat sdfSMonthDYear = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        if (!Strings.isNullOrEmpty(validationData.getTargetName()))
        {
            Element element = new Element();
            element.setName(validationData.getTargetName());

            // An empty or unparsable target answer makes parse throw, so the catch below fails the
            // rule.
            answerStartDateStr = mElementLookupService.getAnswerForElement(element);
        }
        else
        {
            // Formatting today and parsing it back drops the time of day, so an answer of today
            // compares equal and passes.
            answerStartDateStr = sdfSMonthDYear.format(
                Calendar.getInstance().getTime());
        }

        if (!Strings.isNullOrEmpty(String.valueOf(answer)))
        {
            answerEndDateStr = String.valueOf(answer);
            try
            {
                Date startDate = sdfSMonthDYear.parse(answerStartDateStr);
                Date endDate = sdfSMonthDYear.parse(answerEndDateStr);

                if (endDate.compareTo(startDate) < 0)
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
            catch (Exception ex)
            {
                Log.e("DateNotBefore", ex.getMessage());
                return false;
            }
        }
        return false;
    }

    private IValidationRule dateIsNotInFutureValidation()
    {
        // The mirror of dateIsNotBefore: passes when the answer date is on or before the target
        // date, or today when no target is set, so today itself passes.
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {
            if (isNullOrEmpty(answer))
            {
                return true;
            }

            String answerStartDateStr;

            String answerEndDateStr;

            SimpleDateFormat sdfSMonthDYear = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

            if (!Strings.isNullOrEmpty(validationData.getTargetName()))
            {
                Element element = new Element();
                element.setName(validationData.getTargetName());
                answerStartDateStr = mElementLookupService.getAnswerForElement(element);
            }
            else
            {
                answerStartDateStr = sdfSMonthDYear.format(
                    Calendar.getInstance().getTime());
            }

            if (!Strings.isNullOrEmpty(String.valueOf(answer)))
            {
                answerEndDateStr = String.valueOf(answer);
                try
                {
                    Date startDate = sdfSMonthDYear.parse(answerStartDateStr);
                    Date endDate = sdfSMonthDYear.parse(answerEndDateStr);

                    if (endDate.compareTo(startDate) > 0)
                    {
                        return false;
                    }
                    else
                    {
                        return true;
                    }
                }
                catch (Exception ex)
                {
                    Log.e("DateNotInFuture", ex.getMessage());
                    return false;
                }
            }
            return false;
        };
    }

    private IValidationRule timeIsNotAfterValidation()
    {
        return (IValidationMatchRule) (Object answer, Validation validationData) -> timeIsNotAfterValidationHelper(
            answer,
            validationData);
    }

    /**
     * Passes only when the answer time is strictly before the reference time, so an equal time
     * fails. Unlike the date rules, a parse failure passes.
     */
    private boolean timeIsNotAfterValidationHelper(Object answer, Validation validationData)
    {
        if (isNullOrEmpty(answer))
        {
            return true;
        }

        String answerTimeStartStr;
        String answerTimeEndStr;

        SimpleDateFormat timeFormat = new SimpleDateFormat(Constant.TIME_FORMAT, Locale.US);

        if (!Strings.isNullOrEmpty(validationData.getTargetName()))
        {
            Element element = new Element();
            element.setName(validationData.getTargetName());

            answerTimeStartStr = mElementLookupService.getAnswerForElement(element);
        }
        else
        {
            // With no target, the reference is the current time formatted to the time pattern, so
            // precision is limited to what that pattern keeps.
            answerTimeStartStr = timeFormat.format(Calendar.getInstance().getTime());
        }

        if (!Strings.isNullOrEmpty(String.valueOf(answer)))
        {
            answerTimeEndStr = String.valueOf(answer);
            try
            {
                Date endDate = timeFormat.parse(answerTimeEndStr);
                Date startDate = timeFormat.parse(answerTimeStartStr);

                return endDate.before(startDate);
            }
            catch (Exception ex)
            {
                Log.e("timeNotAfter", ex.getMessage());
                return true;
            }
        }
        return true;
    }

    private IValidationRule maxTextLengthValidation()
    {
        return (IValidationMatchRule) (Object answer, Validation validationData) -> {
            if (isNullOrEmpty(answer))
            {
                return true;
            }

            String answerInputText = String.valueOf(answer);

            // Length is counted in UTF-16 chars. With maxLength 5, "hello" passes and "hello!"
            // fails.
            return answerInputText.length() <= validationData.getMaxLength();
        };
    }

    private IValidationRule conditionalValidation()
    {
        // Uses the conditional interface so failure messages come from the nested condition
        // validation. Only the "is-not-empty" condition type is evaluated, and any other type
        // passes.
        return (IConditionalValidationMatchRule) (Object answer, Validation validationData) -> {

            if (validationData.getConditionType().equals("is-not-empty"))
            {

                Element element = new Element();
                element.setName(validationData.getTargetName());

                String targetValue = mElementLookupService
                    .getAnswerForElement(element);

                //If the conditional target value is empty, then conditional validation has passed
                if (Strings.isNullOrEmpty(targetValue))
                {
                    return true;
                }

                //If answer is empty, conditional validation has failed

                if (answer == null || String.valueOf(answer).isEmpty())
                {
                    return false;
                }

                // Only dateisnotbefore and requiredall are handled as nested types. Any other type
                // falls through to the pass at the end.
                switch (validationData.getConditionValidation().getValidationType())
                {
                case "dateisnotbefore":
                    // The nested validation object is passed on, so its own target name and
                    // settings apply, not the outer ones.
                    return dateIsNotBeforeValidationHelper(answer,
                        validationData.getConditionValidation());
                case "requiredall":
                    return requiredAllValidationHelper(answer,
                        validationData.getConditionValidation());
                }
            }
            return true;
        };
    }

    //endregion

    //region Repeated Methods

    private Object getTargetElementValueAnswer(Element element)
    {
        // Returns a list of answers for array-like elements and a single answer otherwise, so
        // callers must check the runtime type.
        if (element == null)
        {
            return null;
        }
        else if (isAnswerArrayType(element))
        {
            return mElementLookupService.getAnswersForElement(element);
        }
        else
        {
            return mElementLookupService.getAnswerForElement(element);
        }
    }

    private boolean isAnswerArrayType(Element element)
    {
        if (element == null)
        {
            return false;
        }

        // A missing properties entry or an empty data type counts as a single-value element.
        Properties properties = mElementPropertyLookupService.getPropertiesForElementName(element.getName());
        if (properties == null || Strings.isNullOrEmpty(properties.getDataType()))
        {
            return false;
        }
        String dataType = properties.getDataType();
        // The match is case-insensitive, so "OptionList" and "ARRAY" both count as list types.
        return "optionlist".equalsIgnoreCase(dataType) || "array".equalsIgnoreCase(dataType);
    }

    //endregion

    //region Private Interfaces

    private interface IValidationMatchRule extends IValidationRule
    {
        /**
         * Returns true when the answer passes, and false to produce a warning or error.
         */
        boolean checkCondition(Object answer, Validation validationData);

        @Override
        default IValidationResult validate(Object answer,
            Validation validationData)
        {
            // Warnings carry only the message. Errors and normal results also carry getFlags,
            // which is why the stateful requiredif rule sets its flags inside checkCondition.
            if (!checkCondition(answer, validationData))
            {
                if (validationData.isWarning())
                {
                    return ValidationResult.warning(validationData.getMessage());
                }
                else
                {
                    return ValidationResult.error(validationData.getMessage(), getFlags());
                }
            }
            else
            {
                return ValidationResult.normal(getFlags());
            }
        }

        /**
         * The default leaves checkCondition as the only abstract method, so most rules can be
         * written as lambdas cast to this interface.
         */
        default int getFlags()
        {
            return 0;
        }
    }

    private interface IConditionalValidationMatchRule extends IValidationRule
    {
        /**
         * Same contract as IValidationMatchRule, except that the message is taken from the nested
         * condition validation.
         */
        boolean checkCondition(Object answer, Validation validationData);

        @Override
        default IValidationResult validate(Object answer,
            Validation validationData)
        {
            if (!checkCondition(answer, validationData))
            {
                // The warning choice comes from the outer validation, while the text comes from
                // the nested one.
                if (validationData.isWarning())
                {
                    return ValidationResult
                        .warning(
                            validationData.getConditionValidation().getMessage());
                }
                else
                {
                    String message = validationData.getConditionValidation().getMessage();
                    // A nested requiredall rule with no message of its own gets a fixed default
                    // prompt.
                    if (Strings.isNullOrEmpty(message)
                        && validationData.getConditionValidation().getValidationType().equals("requiredall"))
                    {
                        message = "This item is required. Please select a response.";
                    }
                    return ValidationResult
                        .error(message, getFlags());
                }
            }
            else
            {
                return ValidationResult.normal(getFlags());
            }
        }

        /**
         * No rule built on this interface overrides it, so its results carry no flags.
         */
        default int getFlags()
        {
            return 0;
        }
    }

    //endregion
}
