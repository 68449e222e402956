package s7

/** Look of a suggestion's button row (the default One UI style). */
class e_2
