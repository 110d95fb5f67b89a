/*
 * Reads and writes the approval-challenge fragment as JSON. The outer adapter handles __typename,
 * id and a nullable approvalChallenge, and passes that nested object to the ApprovalChallenge
 * adapter through obj().nullable(). Neither adapter opens or closes its own object: obj() does
 * this for the nested one and the caller does it for the outer one.
 */
package de.elnonix.flex.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object PayPalApprovalChallengeFragmentImpl_ResponseAdapter {
  /**
   * @see [PayPalApprovalChallengeFragment]
   */
  object PayPalApprovalChallengeFragment : Adapter<de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment> {
    /**
     * A name's position here is the index selectName returns, matched by the when below;
     * approvalChallenge is index 2.
     */
    private val responseNames: List<String> = listOf("__typename", "id", "approvalChallenge")

    /**
     * Collects fields in whatever order they arrive and stops when selectName finds no further
     * listed name. A missing __typename or id throws NullPointerException at the !!, while an
     * absent or null approvalChallenge simply stays null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment {
      var typename: String? = null
      var id: String? = null
      var approvalChallenge: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge? = null
      loop@ while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() consumes the nested braces, and nullable() maps JSON null to a null challenge.
          2 -> approvalChallenge = ApprovalChallenge.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment(
        __typename = typename!!,
        id = id!!,
        approvalChallenge = approvalChallenge
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("approvalChallenge")
      // A null challenge is written as approvalChallenge: null rather than left out.
      ApprovalChallenge.obj().nullable().toJson(writer, customScalarAdapters,
          value.approvalChallenge)
    }
  }

  /**
   * @see [ApprovalChallenge]
   */
  object ApprovalChallenge : Adapter<de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge> {
    private val responseNames: List<String> = listOf("__typename", "approvalURL", "expireDate")

    /**
     * All three fields are required: if any one is missing from the nested object, the !! in the
     * constructor call throws, and the outer read fails with it.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge {
      var typename: String? = null
      var approvalURL: String? = null
      var expireDate: String? = null
      loop@ while(true) {
        when(reader.selectName(responseNames)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> approvalURL = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> expireDate = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge(
        __typename = typename!!,
        approvalURL = approvalURL!!,
        expireDate = expireDate!!
      )
    }

    /**
     * Writes into the object that obj() in the outer adapter has opened, in the same order as
     * responseNames.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: de.elnonix.flex.graphql.fragment.PayPalApprovalChallengeFragment.ApprovalChallenge
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("approvalURL")
      StringAdapter.toJson(writer, customScalarAdapters, value.approvalURL)
      writer.name("expireDate")
      StringAdapter.toJson(writer, customScalarAdapters, value.expireDate)
    }
  }
}
