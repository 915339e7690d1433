import sys
from gen_values import *
sys.stdout.write(globals()[sys.argv[1]]())
