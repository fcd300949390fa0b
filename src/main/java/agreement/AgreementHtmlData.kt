package agreement

/** The agreement checkbox's content under the name the AI onboarding screen builds it by. */
typealias AgreementHtmlData = model.AgreementStyle
