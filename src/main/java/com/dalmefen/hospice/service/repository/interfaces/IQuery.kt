/*
 * Describes a chainable query over entities of type T. Each condition method takes a field name
 * and returns an IQuery<T>, so filters, not(), or() and limit() can be strung together before one
 * of the four terminal calls runs the query. find and findAll return their results directly, while
 * findAsync and findAllAsync hand them to a callback and return nothing.
 */
package com.dalmefen.hospice.service.repository.interfaces

import java.util.Date

interface IQuery<T: IBaseEntity> {
    fun equalTo(fieldName: String, value: Boolean) : IQuery<T>

    fun equalTo(fieldName: String, value: String) : IQuery<T>

    fun equalTo(fieldName: String, value: Int) : IQuery<T>

    fun equalTo(fieldName: String, value: Long) : IQuery<T>

    fun equalTo(fieldName: String, value: Float) : IQuery<T>

    fun equalTo(fieldName: String, value: Double) : IQuery<T>

    fun equalTo(fieldName: String, value: Date) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Boolean) : IQuery<T>

    fun notEqualTo(fieldName: String, value: String) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Int) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Long) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Float) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Double) : IQuery<T>

    fun notEqualTo(fieldName: String, value: Date) : IQuery<T>

    /**
     * contains and like take only String values, with no numeric or Date overloads.
     */
    fun contains(fieldName: String, value: String) : IQuery<T>

    /**
     * The ordered comparisons, lessThan through greaterThanOrEqualTo, accept Int, Long, Float,
     * Double and Date but not Boolean or String, unlike equalTo and notEqualTo.
     */
    fun lessThan(fieldName: String, value: Int) : IQuery<T>

    fun lessThan(fieldName: String, value: Long) : IQuery<T>

    fun lessThan(fieldName: String, value: Float) : IQuery<T>

    fun lessThan(fieldName: String, value: Double) : IQuery<T>

    fun lessThan(fieldName: String, value: Date) : IQuery<T>

    fun lessThanOrEqualTo(fieldName: String, value: Int) : IQuery<T>

    fun lessThanOrEqualTo(fieldName: String, value: Long) : IQuery<T>

    fun lessThanOrEqualTo(fieldName: String, value: Float) : IQuery<T>

    fun lessThanOrEqualTo(fieldName: String, value: Double) : IQuery<T>

    fun lessThanOrEqualTo(fieldName: String, value: Date) : IQuery<T>

    fun greaterThan(fieldName: String, value: Int) : IQuery<T>

    fun greaterThan(fieldName: String, value: Long) : IQuery<T>

    fun greaterThan(fieldName: String, value: Float) : IQuery<T>

    fun greaterThan(fieldName: String, value: Double) : IQuery<T>

    fun greaterThan(fieldName: String, value: Date) : IQuery<T>

    fun greaterThanOrEqualTo(fieldName: String, value: Int) : IQuery<T>

    fun greaterThanOrEqualTo(fieldName: String, value: Long) : IQuery<T>

    fun greaterThanOrEqualTo(fieldName: String, value: Float) : IQuery<T>

    fun greaterThanOrEqualTo(fieldName: String, value: Double) : IQuery<T>

    fun greaterThanOrEqualTo(fieldName: String, value: Date) : IQuery<T>

    /**
     * isNull, isNotNull, isEmpty and isNotEmpty take only a field name, because the value being
     * tested is fixed by the method.
     */
    fun isNull(fieldName: String): IQuery<T>

    fun isNotNull(fieldName: String): IQuery<T>

    fun isEmpty(fieldName: String): IQuery<T>

    fun isNotEmpty(fieldName: String): IQuery<T>

    fun like(fieldName: String, value: String): IQuery<T>

    /**
     * not() and or() take no arguments, so they add no field test of their own.
     */
    fun not(): IQuery<T>

    fun or(): IQuery<T>

    fun limit(limit: Int): IQuery<T>

    fun limit(limit: Long): IQuery<T>

    /**
     * find returns T?, so callers must handle the case where no entity is produced; findAll
     * returns a non-null List instead.
     */
    fun find(): T?

    fun findAll(): List<T>

    fun findAsync(callback : (T?) -> Unit)

    fun findAllAsync(callback : (List<T>) -> Unit)
}
