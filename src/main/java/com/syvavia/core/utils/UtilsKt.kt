package com.syvavia.core.utils

/**
 * Simple method to fetch current class and method names for reference tagging
 *
 * @return [String] the current class and method names
 */
fun getCurrentClassAndMethodNames(): String
{
  // Any exception while reading the stack yields "unknown error" instead of propagating.
  return try {
            val stackTraceElements = Thread.currentThread()
                .stackTrace
            val lastElement = stackTraceElements[stackTraceElements.indexOfFirst { it.methodName == "getCurrentClassAndMethodNames" } + 1]
            val tmpClassName = lastElement.className
            // Keeps only the text after the last dot, e.g. com.syvavia.Foo gives Foo; with no dot,
            // lastIndexOf is -1 and the whole name stays.
            val className = tmpClassName.substring(
                tmpClassName.lastIndexOf('.') + 1,
                tmpClassName.length
            )
            val methodName = lastElement.methodName
            "<where> ${className}.${methodName}"
        } catch (e: Exception) {
            "unknown error"
        }
    }
