// Stand-in for the ObjectId type the SDK's models use for client-made ids: hands on to org.bson's ObjectId.
package org.amity.types

class ObjectId {

    private val id = org.bson.types.ObjectId()

    fun toHexString(): String = id.toHexString()

    companion object {
        @JvmStatic
        fun get(): ObjectId = ObjectId()
    }
}
