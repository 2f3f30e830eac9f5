/*
 * A generic store contract for IBaseEntity types. Add and update accept a single item or an
 * Iterable, while remove takes one item.
 */
package com.dalmefen.hospice.service.repository.interfaces

interface IBaseRepository<T : IBaseEntity> {
  fun add(item: T)

  fun add(items: Iterable<T>)

  /**
   * Each async variant takes an optional completion callback, which defaults to null.
   */
  fun addAsync(
    item: T,
    callback: (() -> Unit)? = null
  )

  fun addAsync(
    items: Iterable<T>,
    callback: (() -> Unit)? = null
  )

  /**
   * Reads go through the returned IQuery rather than through dedicated getters.
   */
  fun query(): IQuery<T>

  fun remove(item: T)

  fun removeAsync(
    item: T,
    callback: (() -> Unit)? = null
  )

  fun update(item: T)

  fun update(items: Iterable<T>)

  fun updateAsync(
    item: T,
    callback: (() -> Unit)? = null
  )

  fun updateAsync(
    items: Iterable<T>,
    callback: (() -> Unit)? = null
  )
}
