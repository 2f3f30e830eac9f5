/*
 * Serves both as the JSON shape of one form schema node and as the working record for that node
 * while a form is shown. Gson fills the SerializedName fields, and nested elements, options and
 * questions make the schema a tree. The flags int is a bit set that the methods below change only
 * by OR and AND-NOT, so no method replaces it outright. getRange and toString read startIndex and
 * endIndex, so they reflect whatever positions were last stored.
 */
package com.dalmefen.notesv3library.common.model.notes.formschema;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of one form schema element: a tab, section, subsection, input or option. Child
 * lists stay null when the JSON omits them, so check before iterating.
 */
public class Element {
    /**
     * Matched exactly and case-sensitively by isBereavementAutofillRequirement, so a name with
     * another prefix or case is not an autofill field.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("elementType")
    private String elementType;

    /**
     * Compared with "integer" and "decimal" by the emptiness extensions; a null inputType matches
     * neither, so those checks return false.
     */
    @SerializedName("inputType")
    private String inputType;

    @SerializedName("groupingType")
    private String groupingType;

    @SerializedName("sectionType")
    private String sectionType;

    @SerializedName("placeholderText")
    private String placeholderText;

    @SerializedName("instructions")
    private String instructions;

    @SerializedName("code")
    private String code;

    @SerializedName("tooltip")
    private String tooltip;

    @SerializedName("text")
    private String text;

    @SerializedName("url")
    private String url;

    @SerializedName("imageName")
    private String imageName;

    @SerializedName("defaultValue")
    private String defaultValue;

    /**
     * A boxed Integer, so a missing "maxLength" stays null and differs from an explicit 0;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("maxLength")
    private Integer maxLength;

    /**
     * Gson matches this field by its SerializedName key, so renaming the field or its accessors
     * does not change which JSON key is read.
     */
    @SerializedName("isReadOnly")
    private boolean isReadOnly;

    @SerializedName("textOnly")
    private boolean textOnly;

    @SerializedName("hidden")
    private boolean hidden;

    /**
     * A bit set that starts at 0; Gson can fill it from "flags", and the flag methods below only
     * add or drop bits on top of that value.
     */
    @SerializedName("flags")
    private int flags;

    /**
     * Each child is again an Element, so the tree nests as deep as the JSON goes.
     */
    @SerializedName("elements")
    private List<Element> elements;

    @SerializedName("options")
    private List<Option> options;

    @SerializedName("questions")
    private List<Question> questions;

    @SerializedName("dependencies")
    private List<String> dependencies;

    @SerializedName("valueDependencies")
    private List<ValueDependency> valueDependencies;

    @SerializedName("behaviors")
    private List<Behavior> behaviors;

    /**
     * These fields have no SerializedName. They hold state set at runtime while the schema is
     * flattened and edited: the position of the element in the flat list (start and end index
     * bound its own subtree), its parents, list group numbering and the current answer.
     */
    private int nodeId;
    private int level;
    /**
     * Read by getRange and toString together with endIndex; both start at 0, so an element that
     * was never placed still reports a range of 1.
     */
    private int startIndex;
    private int endIndex;
    /**
     * Boxed, so it stays null until a position is set, unlike the int fields that start at 0.
     */
    private Integer directParentPosition;
    private String parentElementName;
    private String parentElementInputType;
    private int childCount;
    private int childIndex;
    private int listGroupIndex;
    private boolean collapsed;
    private String referenceType;
    /**
     * Only "" counts as empty for the integer and decimal checks, so a null answer reads as
     * answered there. A default Gson still writes and reads this field under the key "answer", as
     * it does the other unannotated fields.
     */
    private String answer;
    /**
     * Starts null; nothing in this class keeps it in step with answer.
     */
    private List<String> answers;
    /**
     * Transient so that the link back to the owning element is never serialized.
     */
    private transient Element parentElement;

    /**
     * Gson calls this no-argument constructor, so every field starts at its Java default before
     * the JSON values are set.
     */
    public Element() { }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getGroupingType() {
        return groupingType;
    }

    public void setGroupingType(String groupingType) {
        this.groupingType = groupingType;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public String getPlaceholderText() {
        return placeholderText;
    }

    public void setPlaceholderText(String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTooltip() {
        return tooltip;
    }

    public void setTooltip(String tooltip) {
        this.tooltip = tooltip;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public boolean isReadOnly() {
        return isReadOnly;
    }

    public void setIsReadOnly(boolean readOnly) {
        isReadOnly = readOnly;
    }

    public boolean isTextOnly() {
        return textOnly;
    }

    public void setTextOnly(boolean textOnly) {
        this.textOnly = textOnly;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public List<Element> getElements() {
        return elements;
    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
    }

    public List<Option> getOptions() {
        return options;
    }

    public void setOptions(List<Option> options) {
        this.options = options;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public List<String> getDependencies() {
        return dependencies;
    }

    public void setDependencies(List<String> dependencies) {
        this.dependencies = dependencies;
    }

    public List<ValueDependency> getValueDependencies() {
        return valueDependencies;
    }

    public void setValueDependencies(List<ValueDependency> valueDependencies) {
        this.valueDependencies = valueDependencies;
    }

    public List<Behavior> getBehaviors() {
        return behaviors;
    }

    public void setBehaviors(List<Behavior> behaviors) {
        this.behaviors = behaviors;
    }

    public int getNodeId() {
        return nodeId;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public Integer getDirectParentPosition() {
        return directParentPosition;
    }

    public void setDirectParentPosition(Integer directParentPosition) {
        this.directParentPosition = directParentPosition;
    }

    public String getParentElementName() {
        return parentElementName;
    }

    public void setParentElementName(String parentElementName) {
        this.parentElementName = parentElementName;
    }

    public String getParentElementInputType() {
        return parentElementInputType;
    }

    public void setParentElementInputType(String parentElementInputType) {
        this.parentElementInputType = parentElementInputType;
    }

    public int getChildCount() {
        return childCount;
    }

    public void setChildCount(int childCount) {
        this.childCount = childCount;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public int getListGroupIndex() {
        return listGroupIndex;
    }

    public void setListGroupIndex(int listGroupIndex) {
        this.listGroupIndex = listGroupIndex;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    public String getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(String referenceType) {
        this.referenceType = referenceType;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getAnswers() {
        return answers;
    }

    public void setAnswers(List<String> answers) {
        this.answers = answers;
    }

    public Element getParentElement() {
        return parentElement;
    }

    /**
     * A parent also lists this element among its own elements, so this link closes a cycle; being
     * transient keeps serialization from following it back up.
     */
    public void setParentElement(Element parentElement) {
        this.parentElement = parentElement;
    }

    public int getFlags() {
        return flags;
    }

    /**
     * Sets the given flag bits and keeps the others, like addFlags. Flag 128 marks a validation
     * error and must be able to stand next to flag 256, which hides an element only while 128 is
     * not set.
     */
    public void setFlags(int flags) {
        // With flags 128, setFlags(256) gives 384; setFlags(0) leaves the value unchanged.
        this.flags |= flags;
    }

    public void addFlags(int flags) {
        this.flags |= flags;
    }

    public void clearFlags(int flags) {
        // AND with the complement drops only the given bits: 384 with clearFlags(128) gives 256,
        // and clearing a bit that is not set changes nothing.
        this.flags &= ~flags;
    }

    /**
     * True only when every bit of flag is set.
     */
    public boolean hasFlag(int flag) {
        // With flags 128, hasFlag(384) is false because 128 & 384 is 128, not 384; hasFlag(0) is
        // true whatever flags holds.
        return (flags & flag) == flag;
    }

    /**
     * The number of rows from startIndex to endIndex, both included.
     */
    public int getRange() {
        // With startIndex 4 and endIndex 6 this is 3; equal indexes give 1.
        return endIndex - startIndex + 1;
    }

    /**
     * For the holders' and handlers' log lines, e.g. "vitals(text)[4,6]".
     */
    @Override
    public String toString() {
        // Uses inputType when groupingType is null; with both null and unset indexes, an element
        // named "x" prints as "x(null)[0,0]". String.format uses the default locale for %d.
        return String.format("%s(%s)[%d,%d]", name, groupingType != null ? groupingType : inputType,
                startIndex, endIndex);
    }
}
