/*
 * Helpers for building type projections and type attributes when Java types are resolved; a
 * returns a fixed qualified name for java.lang.Class.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.components.TypeUsage
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.types.StarProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl
import kotlin.reflect.jvm.internal.impl.types.starProjectionType

private val a = FqName("java.lang.Class")

fun a(): FqName = a

fun b(typeParameter: TypeParameterDescriptor, attr: JavaTypeAttributes): TypeProjection {
    // A supertype usage gets an ordinary projection of the parameter's star projection type; every
    // other usage gets a real star projection.
    if (attr.howThisTypeIsUsed == TypeUsage.SUPERTYPE) {
        return TypeProjectionImpl(typeParameter.starProjectionType())
    }

    return StarProjectionImpl(typeParameter)
}

internal fun TypeUsage.c(
    isRaw: Boolean = false,
    declarationDescriptor: TypeParameterDescriptor? = null
) =
    JavaTypeAttributes(this, isForAnnotationParameter = isRaw, visitedTypeParameters = declarationDescriptor?.let { setOf(it) })
