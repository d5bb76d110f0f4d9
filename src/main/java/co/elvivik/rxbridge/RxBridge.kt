/*
 * Converts the five RxJava stream types between RxJava 2 and RxJava 3 by handing each source to
 * the matching RxJavaBridge call. The extensions hold the conversions, and the plain functions
 * only call them. The file-level JvmName lets Java callers reach all of these as static methods of
 * a class named RxBridge, with the extension receiver as the first argument.
 */
@file:JvmName("RxBridge")

package co.elvivik.rxbridge

import hu.akarnokd.rxjava3.bridge.RxJavaBridge

/*
 * Conversions between RxJava 2 (io.reactivex) and RxJava 3 (io.reactivex.rxjava3) types, usable
 * both as extensions (`source.toRx3()`) and as plain calls (`toRx3(source)`).
 */

fun <T : Any> io.reactivex.Flowable<T>.toRx3(): io.reactivex.rxjava3.core.Flowable<T> =
    RxJavaBridge.toV3Flowable(this)

fun <T : Any> io.reactivex.Observable<T>.toRx3(): io.reactivex.rxjava3.core.Observable<T> =
    RxJavaBridge.toV3Observable(this)

fun <T : Any> io.reactivex.Single<T>.toRx3(): io.reactivex.rxjava3.core.Single<T> =
    RxJavaBridge.toV3Single(this)

fun <T : Any> io.reactivex.Maybe<T>.toRx3(): io.reactivex.rxjava3.core.Maybe<T> =
    RxJavaBridge.toV3Maybe(this)

/**
 * Completable carries no items, so it needs no type parameter or non-null bound.
 */
fun io.reactivex.Completable.toRx3(): io.reactivex.rxjava3.core.Completable =
    RxJavaBridge.toV3Completable(this)

/**
 * The T : Any bound keeps item types non-null in both directions, since RxJava rejects null items.
 */
fun <T : Any> io.reactivex.rxjava3.core.Flowable<T>.toRx2(): io.reactivex.Flowable<T> =
    RxJavaBridge.toV2Flowable(this)

fun <T : Any> io.reactivex.rxjava3.core.Observable<T>.toRx2(): io.reactivex.Observable<T> =
    RxJavaBridge.toV2Observable(this)

fun <T : Any> io.reactivex.rxjava3.core.Single<T>.toRx2(): io.reactivex.Single<T> =
    RxJavaBridge.toV2Single(this)

fun <T : Any> io.reactivex.rxjava3.core.Maybe<T>.toRx2(): io.reactivex.Maybe<T> =
    RxJavaBridge.toV2Maybe(this)

fun io.reactivex.rxjava3.core.Completable.toRx2(): io.reactivex.Completable =
    RxJavaBridge.toV2Completable(this)

/**
 * Without its own JvmName this function would compile to the same static toRx3(Flowable) as the
 * extension above, whose receiver also becomes the first parameter, and the two would clash on the
 * JVM. Each plain overload below is renamed for the same reason.
 */
@JvmName("flowableToRx3")
fun <T : Any> toRx3(source: io.reactivex.Flowable<T>): io.reactivex.rxjava3.core.Flowable<T> = source.toRx3()

@JvmName("observableToRx3")
fun <T : Any> toRx3(source: io.reactivex.Observable<T>): io.reactivex.rxjava3.core.Observable<T> = source.toRx3()

@JvmName("singleToRx3")
fun <T : Any> toRx3(source: io.reactivex.Single<T>): io.reactivex.rxjava3.core.Single<T> = source.toRx3()

@JvmName("maybeToRx3")
fun <T : Any> toRx3(source: io.reactivex.Maybe<T>): io.reactivex.rxjava3.core.Maybe<T> = source.toRx3()

@JvmName("completableToRx3")
fun toRx3(source: io.reactivex.Completable): io.reactivex.rxjava3.core.Completable = source.toRx3()

@JvmName("flowableToRx2")
fun <T : Any> toRx2(source: io.reactivex.rxjava3.core.Flowable<T>): io.reactivex.Flowable<T> = source.toRx2()

@JvmName("observableToRx2")
fun <T : Any> toRx2(source: io.reactivex.rxjava3.core.Observable<T>): io.reactivex.Observable<T> = source.toRx2()

@JvmName("singleToRx2")
fun <T : Any> toRx2(source: io.reactivex.rxjava3.core.Single<T>): io.reactivex.Single<T> = source.toRx2()

@JvmName("maybeToRx2")
fun <T : Any> toRx2(source: io.reactivex.rxjava3.core.Maybe<T>): io.reactivex.Maybe<T> = source.toRx2()

@JvmName("completableToRx2")
fun toRx2(source: io.reactivex.rxjava3.core.Completable): io.reactivex.Completable = source.toRx2()
