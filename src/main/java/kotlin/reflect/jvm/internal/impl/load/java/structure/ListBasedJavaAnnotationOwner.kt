/*
 * Looks up an annotation by scanning the owner's annotation list for the first one whose class id,
 * turned into a single qualified name, equals the requested name.
 */
package kotlin.reflect.jvm.internal.impl.load.java.structure

import kotlin.reflect.jvm.internal.impl.name.FqName

interface ListBasedJavaAnnotationOwner : JavaAnnotationOwner {
    override fun findAnnotation(fqName: FqName): JavaAnnotation? = annotations.firstOrNull { it.classId?.asSingleFqName() == fqName }
}
