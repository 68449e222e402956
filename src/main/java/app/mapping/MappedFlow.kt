package app.mapping

typealias MappedFlow = common.MappedFlow
