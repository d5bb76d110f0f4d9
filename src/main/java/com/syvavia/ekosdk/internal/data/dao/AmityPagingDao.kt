package com.syvavia.ekosdk.internal.data.dao

/**
 * Marks a DAO of rows that paged queries list through amity_paging_id (their primary keys are
 * filed there under the query's hash and nonce). The paged reads themselves are declared by
 * co.elvivik.rxremotemediator.AmityPagingDao.
 */
interface AmityPagingDao<T : Any>
