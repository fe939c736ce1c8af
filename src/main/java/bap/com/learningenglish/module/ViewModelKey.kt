/*
 * Defines the key that places a ViewModel binding into a Dagger multibinding map, keyed by the
 * ViewModel's class. Runtime retention and the function and accessor targets let it annotate
 * binding methods such as those in ViewModelModule.
 */
package bap.com.learningenglish.module

import android.arch.lifecycle.ViewModel

import dagger.MapKey

import kotlin.reflect.KClass

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

@MapKey
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
annotation class ViewModelKey(val value: KClass<out ViewModel>)
