/*
 * Copies values from one object into another by reflection, driven by a map from dotted source
 * paths to target field names. Each entry is read as text by walking the source path with
 * getValueAt and readField, then parse converts the text to the target field's declared type and
 * setValueAt writes it.
 */
package com.dalmefen.hospice.util.formbuilder

object FormValueMapper {
    fun mapToTarget(source: Any, target: Any, mapping: Map<String, String>) {
        mapping.entries.forEach { (sourcePath, targetPath) ->
            val value = getValueAt(source, sourcePath)
            setValueAt(target, targetPath, value)
        }
    }

    /**
     * For the path "a.b.c" this reads field a, then recurses on "b.c" with a's value. A null at
     * any step yields "" rather than null, so the value handed to setValueAt is never null.
     */
    private fun getValueAt(target: Any, path: String): String {
        val list = path.split('.')
        val value = readField(target, list[0]) ?: return ""
        return when {
            list.size > 1 -> {
                val remainingList = path.substring(path.indexOf(".") + 1)
                getValueAt(value, remainingList)
            }
            else -> {
                value.toString()
            }
        }
    }

    private fun setValueAt(target: Any, fieldName: String, value: String?) {
        // The target field is looked up only among fields declared on the target's own runtime
        // class.
        val field = target::class.java.getDeclaredField(fieldName)
        field.isAccessible = true
        val type = field.type
        val data = parse(value, type)
        field.set(target, data)
    }

    private fun parse(value: String?, type: Class<*>): Any? {
        if (value == null) {
            return null
        }
        if (type == String::class.java) {
            return value
        }
        // Blank text becomes null for an Int field (0 for a primitive int, which can't hold null).
        // Non-numeric text throws NumberFormatException.
        if (type == Int::class.javaObjectType || type == Int::class.javaPrimitiveType) {
            return if (value.isBlank()) (if (type.isPrimitive) 0 else null) else value.toInt()
        }

        // Types other than String and Int get the raw text unchanged.
        return value
    }

    private fun readField(from: Any, fieldName: String): Any? {
        val field = try {
            from::class.java.getDeclaredField(fieldName)
        } catch (e: NoSuchFieldException) {
            // A field not declared on the runtime class is looked up one level up, in the direct
            // superclass only.
            from::class.java.superclass.getDeclaredField(fieldName)
        }
        field.isAccessible = true
        return field.get(from)
    }
}
