package app.contacts

/** A contact's organization: the company and the job position held there. */
data class Organization(@JvmField var company: String = "", @JvmField var jobPosition: String = "")
